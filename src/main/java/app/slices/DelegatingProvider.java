/*
 * Builds a new pack-processing object from its injected sources on every get() call. Kind 0 yields
 * an ExtractionCoordinator; any other kind yields a PackAssembler. The keys source is always
 * wrapped lazily, while the other sources are resolved at once or wrapped lazily depending on the
 * kind, so the same field plays a different role in each branch.
 */
package app.slices;

import app.binder.InstanceSource;
import app.binder.LazyInstance;
import app.binder.LazyValue;

public final class DelegatingProvider implements InstanceSource {
    public final int kind;
    public final InstanceSource primary;
    public final InstanceSource keyProvider;
    public final InstanceSource secondary;
    public final InstanceSource thirdProvider;
    public final InstanceSource fourthProvider;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Object storage = primary.get();
                    LazyValue keys = LazyInstance.of(keyProvider);
                    // In this branch secondary is wrapped lazily, while thirdProvider and
                    // fourthProvider are resolved immediately as tracker and verifier.
                    LazyValue source = LazyInstance.of(this.secondary);
                    Object tracker = thirdProvider.get();
                    Object verifier = fourthProvider.get();
                    return new ExtractionCoordinator((AssetPackStorage) storage, keys, source, (SessionTracker) tracker, (VerificationStep) verifier);
                }
            default:
                {
                    Object storage = primary.get();
                    LazyValue keys = LazyInstance.of(keyProvider);
                    // Here secondary is resolved eagerly as a ChunkReader, and thirdProvider
                    // becomes the lazy source.
                    Object reader = this.secondary.get();
                    LazyValue source = LazyInstance.of(thirdProvider);
                    Object tracker = fourthProvider.get();
                    return new PackAssembler((AssetPackStorage) storage, keys, (ChunkReader) reader, source, (SessionTracker) tracker);
                }
        }
    }

    /**
     * keyProvider arrives typed as KeyProvider but is stored and used only as an InstanceSource.
     */
    public DelegatingProvider(InstanceSource primary, KeyProvider keyProvider, InstanceSource secondary, InstanceSource thirdProvider, InstanceSource fourthProvider, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.keyProvider = keyProvider;
        this.secondary = secondary;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
