/*
 * forActivity makes one fragment per activity, seeds started and resumed from an AndroidX
 * lifecycle when the activity has one, and registers it with that activity so it receives only
 * that activity's callbacks. Callbacks are told in the order they were added.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * One per activity: keeps lifecycle callbacks by tag and tells them when the activity starts,
 * resumes and stops.
 */
public final class LifecycleFragment implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak keys let a finished activity be collected; every access locks on
     * LifecycleFragment.class, which the static synchronized forActivity also uses.
     */
    public static final WeakHashMap<Activity, LifecycleFragment> fragments = new WeakHashMap<>();

    public final LinkedHashMap<String, LifecycleCallback> callbacks = new LinkedHashMap<>();
    public boolean started;
    public boolean resumed;

    public static synchronized LifecycleFragment forActivity(Activity activity) {
        LifecycleFragment fragment = fragments.get(activity);
        if (fragment == null) {
            // Without a LifecycleOwner both flags start false, so a callback added to an already
            // running plain Activity is not told about the start.
            fragment = new LifecycleFragment();
            // Starts from the state of an activity that already runs.
            if (activity instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                fragment.started = state.isAtLeast(Lifecycle.State.STARTED);
                fragment.resumed = state.isAtLeast(Lifecycle.State.RESUMED);
            }
            activity.registerActivityLifecycleCallbacks(fragment);
            fragments.put(activity, fragment);
        }
        return fragment;
    }

    public final synchronized <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String tag) {
        // An unknown tag gives null, since Class.cast passes null through; a callback of another
        // type throws ClassCastException.
        return type.cast(callbacks.get(tag));
    }

    // A callback added while the activity runs is told at once.
    public final void addCallback(String tag, LifecycleCallback callback) {
        synchronized (this) {
            if (callbacks.containsKey(tag)) {
                throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
            }
            callbacks.put(tag, callback);
        }
        // Called outside the lock, so the callback's code never runs while this fragment is
        // locked.
        if (started) callback.onStart();
        if (resumed) callback.onResume();
    }

    public final synchronized ArrayList<LifecycleCallback> snapshot() {
        // Returns a copy, so callbacks can add others during a dispatch without disturbing the
        // loop, and no lock is held while they run.
        return new ArrayList<>(callbacks.values());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        started = true;
        for (LifecycleCallback callback : snapshot()) callback.onStart();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        resumed = true;
        for (LifecycleCallback callback : snapshot()) callback.onResume();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Only the flag changes; callbacks are not told about the pause.
        resumed = false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        started = false;
        for (LifecycleCallback callback : snapshot()) callback.onStop();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        synchronized (LifecycleFragment.class) {
            // After this, forActivity for the same activity would make a new fragment.
            fragments.remove(activity);
        }
    }
}
