package text;

public final class StringBuilders {
    // Appends before, value, after.
    public static void appendLong(StringBuilder builder, String before, long value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }
}
