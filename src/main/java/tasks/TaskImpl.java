/*
 * A one-shot task. setResult, fail and cancel compete under the object's lock: only the first call
 * sets complete and stores its outcome, and every later call returns false. After the lock is
 * released, flushIfComplete hands the task to listenerQueue. Adding a listener flushes the queue
 * too, so a listener added after completion still gets the outcome.
 */
package tasks;

import app.listeners.ListenerQueue;
import app.tasks.FailureListener;
import app.tasks.PendingResult;
import app.tasks.TaskHandle;
import gms.tasks.DefaultTask;

/**
 * The app's one task: completes once with a result, a failure or a cancel, then hands the outcome
 * to the listeners queued in listenerQueue.
 */
public class TaskImpl extends DefaultTask implements TaskHandle, PendingResult {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public final synchronized boolean isSuccessful() {
        // A cancel and a failure both count as unsuccessful, and the result is always false before
        // completion.
        return complete && !canceled && exception == null;
    }

    @Override
    public final boolean succeeded() {
        return isSuccessful();
    }

    @Override
    public final synchronized Object getResult() {
        // The checks run in this order, so an unfinished task reports that first. A stored failure
        // comes back wrapped in a RuntimeException.
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new IllegalStateException("Task was canceled");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    // Throws the failure itself when it is of the given type.
    public final <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (this) {
            // isInstance is false for a null exception, so a task that succeeded falls through to
            // getResult().
            if (type.isInstance(exception)) throw type.cast(exception);
        }
        return getResult();
    }

    @Override
    public final synchronized Exception getException() {
        return exception;
    }

    @Override
    public final Exception getFailure() {
        return getException();
    }

    @Override
    public final boolean setResult(Object value) {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
        }
        // The flush happens after the synchronized block, so the task's lock is not held while the
        // queue does its work.
        flushIfComplete();
        return true;
    }

    @Override
    public final boolean fail(Exception error) {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            exception = error;
        }
        flushIfComplete();
        return true;
    }

    public final boolean cancel() {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            canceled = true;
        }
        flushIfComplete();
        return true;
    }

    public final TaskImpl addOnFailureListener(FailureListener listener) {
        // Failure listeners always run on the main thread through a post, even when the task has
        // already failed.
        listenerQueue.add(new ExecutorListener(TaskExecutors.MAIN_THREAD, listener));
        flushIfComplete();
        return this;
    }

    // Hands the outcome to the queued listeners once the task is complete.
    public final void flushIfComplete() {
        synchronized (this) {
            if (!complete) return;
        }
        listenerQueue.flush(this);
    }
}
