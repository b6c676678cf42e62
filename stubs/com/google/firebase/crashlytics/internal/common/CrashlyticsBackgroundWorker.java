// Stands in for Crashlytics' background worker: the flag that marks its executor thread.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsBackgroundWorker {
    /**
     * Nothing in this stub ever sets this flag, while the real Crashlytics worker sets it to true
     * on its own executor thread.
     */
    public final ThreadLocal<Boolean> isExecutorThread = new ThreadLocal<>();
}
