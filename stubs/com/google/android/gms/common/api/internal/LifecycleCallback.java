// Stand-in for Play services' LifecycleCallback: the base of callbacks kept by an activity's
// lifecycle fragment, and the lookup of that fragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import lifecycle.LifecycleFragment;

public class LifecycleCallback {
    public final LifecycleFragment mLifecycleFragment;

    public LifecycleCallback(LifecycleFragment fragment) {
        mLifecycleFragment = fragment;
    }

    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragment.forActivity(activity);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }
}
