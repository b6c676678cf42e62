/*
 * canceled starts false and is volatile, so all threads see its latest value.
 */
package gms.tasks;

/**
 * A task that can be canceled; tasks.TaskImpl is the one implementation.
 */
public abstract class DefaultTask implements PendingTask {
    public volatile boolean canceled;
}
