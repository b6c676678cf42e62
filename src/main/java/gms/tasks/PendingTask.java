/*
 * Two queries on a task: whether it succeeded, and what its failure is.
 */
package gms.tasks;

public interface PendingTask {
    boolean succeeded();

    Exception getFailure();
}
