/*
 * The checks throw at once and return the checked value, so a call can wrap an expression inline;
 * forResult and forException build a TaskImpl and complete it before returning it.
 */
package common;

import android.text.TextUtils;

import tasks.TaskImpl;

/**
 * Argument checks, and tasks that are already complete.
 */
public class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for null and for "", so a string of spaces passes.
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    public static TaskImpl forException(Exception error) {
        TaskImpl task = new TaskImpl();
        task.fail(error);
        return task;
    }
}
