/*
 * Supplies objects on demand; LazyInstance asks its source at most once.
 */
package app.binder;

// Gives an instance on each get().
public interface InstanceSource {
    Object get();
}
