/*
 * Hands itself to AppOpenLoadCallback when loading and to AppOpenContentCallback when showing, so
 * those callbacks work on its public fields. A show is tried only from onActivityStarted, and
 * whenever it cannot happen a load is requested instead.
 */
package com.briteren.tnptlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import java.util.Date;

import app.main.AppOpenContentCallback;
import app.main.AppOpenLoadCallback;
import appopen.LoadedAd;

/**
 * Loads an app-open ad and shows it when an activity comes to the front.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "app-open";
    /**
     * Four hours, which is 14,400,000 ms; an ad loaded at time t stops counting as available at
     * exactly t plus that, because the test is strictly less than.
     */
    private static final long MAX_AGE_MS = 4 * DateUtils.HOUR_IN_MILLIS;

    public static boolean isAdShowing = false;

    public final Application application;
    public LoadedAd appOpenAd = null;
    public long loadTime = 0;
    public Activity currentActivity;
    // started and not yet stopped activities; 0 means the app is in the background
    private int startedActivities = 0;
    // the last stop was an activity's recreation for a configuration change (a rotation)
    private boolean changingConfigurations = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        // A still usable ad is kept; while none is usable, every call starts another load.
        if (isAdAvailable()) {
            return;
        }
        LoadedAd.load(application, AD_UNIT_ID, new AppOpenLoadCallback(this));
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - loadTime < MAX_AGE_MS;
    }

    public final void showAdIfAvailable() {
        // While another ad is showing, control falls to loadAd, which returns at once if the
        // current ad is still usable.
        if (!isAdShowing && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // only the first start after the background brings the app to the foreground; a
        // recreation's start is not one
        if (startedActivities++ == 0 && !changingConfigurations) {
            showAdIfAvailable();
        }
        changingConfigurations = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the current activity is forgotten, so destroying an older one leaves the newer
        // reference in place.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
