/*
 * Wraps an InstanceSource and caches the first value it gives, using double-checked locking so
 * concurrent first calls still ask the source once.
 */
package app.binder;

// Asks its source once, on the first get(), and returns that instance from then on.
public final class LazyInstance implements LazyValue, InstanceSource {
    /**
     * A private sentinel rather than null marks "not yet made", so a source that returns null is
     * cached too.
     */
    private static final Object UNSET = new Object();
    public final InstanceSource source;
    private volatile Object instance = UNSET;

    public LazyInstance(InstanceSource source) {
        this.source = source;
    }

    public static LazyValue of(InstanceSource source) {
        return new LazyInstance(source);
    }

    @Override
    public final Object get() {
        Object value = instance;
        if (value == UNSET) {
            synchronized (this) {
                value = instance;
                if (value == UNSET) {
                    value = source.get();
                    instance = value;
                }
            }
        }
        return value;
    }
}
