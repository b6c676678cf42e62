// Stands in for the pending task that asset-pack service calls return.
package androidx.emoji2.text;

import app.listeners.ListenerQueue;
import tasks.TaskImpl;

public class s_2 extends TaskImpl {
    public final ListenerQueue c = listenerQueue;

    // Runs the queued listeners once the task is done.
    public final void g() {
        flushIfComplete();
    }
}
