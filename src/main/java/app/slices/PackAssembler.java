/*
 * Bundles what assembling uses: pack storage, a ChunkReader, the session tracker and two LazyValue
 * holders for keys and source, all final and set once.
 */
package app.slices;

import app.binder.LazyValue;

// Holds what assembling a pack from its chunks needs.
public final class PackAssembler {
    public final AssetPackStorage storage;
    public final LazyValue keys;
    public final ChunkReader reader;
    public final LazyValue source;
    public final SessionTracker tracker;

    public PackAssembler(AssetPackStorage storage, LazyValue keys, ChunkReader reader, LazyValue source, SessionTracker tracker) {
        this.storage = storage;
        this.keys = keys;
        this.reader = reader;
        this.source = source;
        this.tracker = tracker;
    }
}
