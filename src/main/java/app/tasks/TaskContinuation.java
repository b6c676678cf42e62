/*
 * Maps a finished TaskHandle to the next value.
 */
package app.tasks;

public interface TaskContinuation {
    Object then(TaskHandle task);
}
