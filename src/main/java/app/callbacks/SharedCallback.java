/*
 * Being an enum, INSTANCE is the only object, so every caller shares one stateless listener.
 */
package app.callbacks;

import app.tasks.CompletionListener;
import gms.tasks.PendingTask;

// One shared listener that takes a task's outcome and does nothing with it, so no outcome is left unobserved.
public enum SharedCallback implements CompletionListener {
    INSTANCE;

    @Override
    public final void onComplete(PendingTask task) {
    }
}
