/*
 * A stateless helper; closeQuietly swallows only IOException, so a RuntimeException thrown by
 * close still propagates.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    /** Closes closeable unless it is null, ignoring an IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
