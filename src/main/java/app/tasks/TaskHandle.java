package app.tasks;

/**
 * The same outcome view as tasks.TaskResult.
 */
public interface TaskHandle extends tasks.TaskResult {
}
