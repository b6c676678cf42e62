/*
 * Holds one helper that always throws an IllegalStateException naming the given property.
 */
package app.nullchecks;

public final class NullChecks {
    /** Fails the read of a late-initialized property that was never set. */
    public static void uninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
