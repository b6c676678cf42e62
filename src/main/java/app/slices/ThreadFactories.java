/*
 * Every thread it makes is named AssetPackBackgroundExecutor, so asset-pack threads share one name
 * in thread dumps.
 */
package app.slices;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
    // Daemon threads for the asset-pack work, so they never keep the process alive.
    public static final ThreadFactory DEFAULT = runnable -> {
        Thread thread = new Thread(runnable, "AssetPackBackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    };
}
