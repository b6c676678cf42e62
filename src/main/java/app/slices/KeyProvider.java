/*
 * An InstanceSource whose get returns the same object passed at construction, null included.
 */
package app.slices;

import app.binder.InstanceSource;

// Gives the key it was made with.
public final class KeyProvider implements InstanceSource {
    public final Object key;

    public KeyProvider(Object key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        return key;
    }
}
