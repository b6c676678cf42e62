/*
 * LifecycleFragment drives onStart and onStop, and also calls them at once when a helper joins an
 * activity that has already started; started is volatile so other threads see its latest value.
 */
package gms.api;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import gms.common.ConnectionOutcome;
import lifecycle.LifecycleFragment;

/**
 * Lifecycle callback that knows whether its activity is started, and passes failures and notices
 * to its manager.
 */
public abstract class LifecycleHelperBase extends LifecycleCallback {

    public volatile boolean started;

    public LifecycleHelperBase(LifecycleFragment fragment) {
        super(fragment);
    }

    @Override
    public void onStart() {
        // Overrides must call super, or started stops tracking the activity.
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    public abstract void notifyManager();

    public abstract void onFailure(ConnectionOutcome outcome, int i);
}
