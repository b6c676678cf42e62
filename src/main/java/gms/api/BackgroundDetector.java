/*
 * Tracks whether the app has gone to the background and tells registered listeners whenever that
 * state flips. register hooks the single shared instance into the Application's activity and
 * component callbacks, and does so only once. onTrimMemory at TRIM_MEMORY_UI_HIDDEN sets
 * wasBackground and reports true. The next activity create or resume clears it and reports false.
 * Both flips use compare-and-set, so each transition is reported once. Notification holds the same
 * instance lock that register takes.
 */
package gms.api;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public static final BackgroundDetector instance = new BackgroundDetector();

    public final AtomicBoolean wasBackground = new AtomicBoolean();

    public final AtomicBoolean hasActivity = new AtomicBoolean();

    /**
     * Raw list whose elements must all be BackgroundListener, because notifyBackgroundState casts
     * each one as it iterates.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Read and set only under the instance's monitor in register, so calls after the first change
     * nothing.
     */
    public boolean registered = false;

    public static void register(Application application) {
        BackgroundDetector each = instance;
        synchronized (each) {
            if (!each.registered) {
                application.registerActivityLifecycleCallbacks(each);
                application.registerComponentCallbacks(each);
                each.registered = true;
            }
        }
    }

    public final void notifyBackgroundState(boolean isBackground) {
        synchronized (instance) {
            // Listeners are called in list order while the instance lock is held, the same lock
            // register takes.
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                BackgroundListener listener = (BackgroundListener) iterator.next();
                listener.onBackgroundStateChanged(isBackground);
            }
        }
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // compareAndSet(true, false) succeeds only for the first foreground event after a
        // background one, so repeated creates or resumes send no further notification.
        boolean wasInBackground = wasBackground.compareAndSet(true, false);
        hasActivity.set(true);
        if (wasInBackground) {
            notifyBackgroundState(false);
        }
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
        // This is the same transition as in onActivityCreated; whichever of the two runs first
        // after a background event sends the single false notification.
        boolean wasInBackground = wasBackground.compareAndSet(true, false);
        hasActivity.set(true);
        if (wasInBackground) {
            notifyBackgroundState(false);
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only the UI-hidden trim level counts. Other levels, and repeat calls while wasBackground
        // is already true, are dropped by the compare-and-set.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN &&
                wasBackground.compareAndSet(false, true)) {
            hasActivity.set(true);
            notifyBackgroundState(true);
        }
    }
}
