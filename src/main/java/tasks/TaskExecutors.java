/*
 * Two executors for task listeners: one posts each command to the main looper, and the other runs
 * it inline on the caller's thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    // Runs each command on the main thread.
    public static final Executor MAIN_THREAD = new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post() queues the command, so it runs later even when execute is called from the
            // main thread itself.
            handler.post(command);
        }
    };

    // Runs each command at once on the calling thread.
    public static final Executor IMMEDIATE = Runnable::run;
}
