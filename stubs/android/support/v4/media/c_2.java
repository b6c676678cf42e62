// Stands in for the support library's string helper: appends three strings and returns the text.
package android.support.v4.media;

public class c_2 {
    public static String r(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
