/*
 * Turns a TaskImpl into a blocking call: when the task is not yet complete it queues a latch
 * listener on an immediate executor and waits on that latch; it then reads the outcome in the
 * order success, cancel, failure.
 */
package app.slices;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.dispatch.DispatchHolder;
import app.dispatch.LatchTag;
import app.tasks.ListenerEntry;
import tasks.TaskExecutors;
import tasks.TaskImpl;

// Blocks the calling thread until a task is done.
public final class ResultWaiter {
    // Gives the result, or throws ExecutionException with the task's failure.
    public static Object await(TaskImpl task) throws ExecutionException, InterruptedException {
        if (!task.isComplete()) {
            // Its latch opens on the first success, failure or cancel.
            DispatchHolder latch = new DispatchHolder((LatchTag) null);
            task.listenerQueue.add(new ListenerEntry(TaskExecutors.IMMEDIATE, latch));
            task.flushIfComplete();
            latch.execute();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // Checked before the failure branch so a canceled task throws CancellationException rather
        // than wrapping an exception.
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
}
