/*
 * Subclasses put the call in execute. run catches any RuntimeException and, when a task is
 * present, fails that task with it.
 */
package app.binder;

import app.tasks.PendingResult;

// A service call run on the connection's thread; an unexpected failure fails its task.
public abstract class RemoteTask implements Runnable {
    public final PendingResult task;

    public RemoteTask(PendingResult task) {
        this.task = task;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            // With a null task the exception is swallowed.
            if (task != null) {
                task.fail(e);
            }
        }
    }
}
