/*
 * Linear search by equals: a null value never matches, and a null array throws
 * NullPointerException in the loop.
 */
package app.slices;

/**
 * Array look-ups for the screens that keep each value once.
 */
public final class ArrayHelper {

    // True when an element of array equals value; null slots never match.
    public static boolean contains(String value, String[] array) {
        for (String item : array) {
            if (item != null && item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
