/*
 * Pairs one listener object with the executor it must run on. TaskImpl queues these objects, and
 * when the task completes, onComplete posts a runnable that reads the task's state and calls each
 * listener interface the held object implements. cancel() clears the listener, so any run that
 * comes after it does nothing.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.CancelListener;
import app.tasks.CompletionListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;

/**
 * Runs a listener on its executor when the task finishes: a success listener on success, a
 * failure listener on failure, a cancel listener on cancel, a completion listener always.
 */
public class ExecutorListener {
    public final Executor executor;
    /**
     * Marked volatile so that a cancel() made on one thread is seen by the runnable on the
     * executor's thread.
     */
    public volatile Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Drops the listener, so a later outcome reaches nobody.
    public final void cancel() {
        listener = null;
    }

    public final void onComplete(final TaskImpl task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The listener is read once into a local, so all the checks below see the same
                // object. If it is already null, no instanceof test matches and nothing is called.
                Object l = listener;
                if (l instanceof CompletionListener) ((CompletionListener) l).onComplete(task);
                if (task.canceled) {
                    if (l instanceof CancelListener) ((CancelListener) l).onCanceled();
                } else if (task.isSuccessful()) {
                    if (l instanceof SuccessListener) ((SuccessListener) l).onSuccess(task.getResult());
                } else if (l instanceof FailureListener) {
                    ((FailureListener) l).onFailure(task.getException());
                }
            }
        });
    }
}
