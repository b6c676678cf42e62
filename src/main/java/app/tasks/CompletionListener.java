/*
 * Receives the finished task itself and reads its outcome from it.
 */
package app.tasks;

import gms.tasks.PendingTask;

/**
 * Told when a task finishes, whatever its outcome.
 */
public interface CompletionListener {
    void onComplete(PendingTask task);
}
