/*
 * Contract for values made on first use; LazyInstance implements it.
 */
package app.binder;

// A value made on first use and kept.
public interface LazyValue {
    Object get();
}
