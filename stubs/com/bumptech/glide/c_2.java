// Stands in for the library's not-null check.
package com.bumptech.glide;

public final class c_2 {
    public static void y(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
