/*
 * Turns a finished task, read through TaskResult, into the value that comes next.
 */
package tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
