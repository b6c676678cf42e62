/*
 * Helpers that append a value, with a string before and after it, to a caller's builder; any text
 * already in the builder is kept.
 */
package text;

public final class StringBuilders {
    // Appends before, value, after.
    public static void appendLong(StringBuilder builder, String before, long value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }

    // Appends before, value, after and returns the builder's text.
    public static String appendToString(StringBuilder builder, String before, String value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
        // toString returns all of the builder's content, including text that was there before this
        // call.
        return builder.toString();
    }
}
