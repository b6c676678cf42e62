/*
 * Keeps weak references to the task listeners tied to an activity. When the activity stops, it
 * cancels each listener that is still alive and forgets them all. The constructor registers this
 * callback with the given fragment.
 */
package tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lifecycle.LifecycleFragment;

/**
 * Kept by an activity's lifecycle fragment under "TaskOnStopCallback": when the activity stops,
 * the task listeners tied to it are dropped.
 */
public final class StopCallback extends LifecycleCallback {
    public final ArrayList<WeakReference<ExecutorListener>> listeners = new ArrayList<>();

    public StopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        // Listeners that were already collected are skipped. The list is emptied afterwards, so
        // each entry is cancelled at most once.
        synchronized (listeners) {
            for (WeakReference<ExecutorListener> reference : listeners) {
                ExecutorListener listener = reference.get();
                if (listener != null) listener.cancel();
            }
            listeners.clear();
        }
    }
}
