/*
 * Bundles what a pack extraction uses: the pack storage, two LazyValue holders for keys and
 * source, the session tracker and the verification step, all final and set once at construction.
 */
package app.slices;

import app.binder.LazyValue;

// Holds what a pack extraction needs.
public final class ExtractionCoordinator {
    public final AssetPackStorage storage;
    public final LazyValue keys;
    public final LazyValue source;
    public final SessionTracker tracker;
    public final VerificationStep verifier;

    public ExtractionCoordinator(AssetPackStorage storage, LazyValue keys, LazyValue source, SessionTracker tracker, VerificationStep verifier) {
        this.storage = storage;
        this.keys = keys;
        this.source = source;
        this.tracker = tracker;
        this.verifier = verifier;
    }
}
