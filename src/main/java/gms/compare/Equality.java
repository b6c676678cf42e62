/*
 * Uses Objects.equals: two nulls are equal, while null and non-null are not.
 */
package gms.compare;

import java.util.Objects;

public final class Equality {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
