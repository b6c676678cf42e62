/*
 * Callback that takes no arguments, run when a task is canceled.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
