/*
 * Holds its three collaborators in final fields set once at construction; fetcher and executor are
 * LazyValue holders, while storage is a concrete AssetPackStorage.
 */
package app.slices;

import app.binder.LazyValue;

// What the installed-packs sync needs: the service fetcher, the pack storage and the executor for its listeners.
public final class InstalledPacksSync {
    public final LazyValue fetcher;
    public final AssetPackStorage storage;
    public final LazyValue executor;

    public InstalledPacksSync(LazyValue fetcher, AssetPackStorage storage, LazyValue executor) {
        this.fetcher = fetcher;
        this.storage = storage;
        this.executor = executor;
    }
}
