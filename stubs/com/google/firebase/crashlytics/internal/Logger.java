// Stands in for Crashlytics' internal logger: errors go to the Android log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger();

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void e(String text, Throwable throwable) {
        Log.e("FirebaseCrashlytics", text, throwable);
    }
}
