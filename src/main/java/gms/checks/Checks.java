/*
 * Both throw on failure; checkNotNull returns its argument as Object, so callers must cast, and
 * checkState takes the message first.
 */
package gms.checks;

public final class Checks {

    public static Object checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
