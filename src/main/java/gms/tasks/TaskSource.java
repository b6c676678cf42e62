/*
 * Each source creates its own TaskImpl once; the reference never changes.
 */
package gms.tasks;

import tasks.TaskImpl;

/**
 * Owns a new task and sets its outcome.
 */
public final class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
