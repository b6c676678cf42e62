/*
 * Writes to the Android error log under the tag given at construction; logError formats with
 * Locale.US so numbers look the same in any device locale, and logFailure attaches the throwable.
 */
package app.slices;

import android.util.Log;

import java.util.Locale;

// Writes the asset-pack classes' errors to the system log under one tag.
public final class SliceLog {
    public final String tag;

    public SliceLog(String tag) {
        this.tag = tag;
    }

    public final void logError(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    // A failed service call, with its cause.
    public final void logFailure(String call, Throwable error) {
        Log.e(tag, "Failed to call " + call, error);
    }
}
