/*
 * Checks the app-open ad flow held by the application's AppOpenManager: an ad is loaded when the
 * app starts, shown when an activity brings the app to the front, and replaced by a freshly loaded
 * ad once dismissed. isAdShowing is static and shared by every test in the JVM, so setUp clears it
 * first. Tests drive the lifecycle through Robolectric activity controllers, then check the flag
 * and which ad object is held.
 */
package com.briteren.tnptlibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appopen.LoadedAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private AppOpenManager manager;

    @Before
    public void setUp() {
        // static: earlier activity starts in this JVM may have left it set
        AppOpenManager.isAdShowing = false;
        // This is the manager the application created, so its ad is already loaded when a test
        // starts.
        manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
    }

    @Test
    public void startLoadsAdForegroundShowsItOnceAndDismissalLoadsNext() {
        LoadedAd ad = manager.appOpenAd;
        assertNotNull(ad);

        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(AppOpenManager.isAdShowing);
        assertSame(ad, manager.appOpenAd);

        ad.dismiss();
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);

        // the app is already in front: a second activity shows nothing
        Robolectric.buildActivity(Activity.class).setup();
        assertFalse(AppOpenManager.isAdShowing);
    }

    @Test
    public void rotationShowsNoAdReturnFromBackgroundDoes() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        manager.appOpenAd.dismiss();
        // Recreating after dismissal is a configuration change, not a return from the background,
        // so nothing shows; the full pause, stop, restart and resume cycle does show the ad.
        activity.recreate();
        assertFalse(AppOpenManager.isAdShowing);
        activity.pause().stop().restart().resume();
        assertTrue(AppOpenManager.isAdShowing);
    }

    @Test
    public void adOlderThanFourHoursIsReplacedNotShown() {
        LoadedAd old = manager.appOpenAd;
        // Moving the load time five hours back puts the ad past the four-hour limit, so the next
        // foreground loads a new ad instead of showing the old one.
        manager.loadTime -= 5 * DateUtils.HOUR_IN_MILLIS;

        Robolectric.buildActivity(Activity.class).setup();
        assertFalse(AppOpenManager.isAdShowing);
        assertNotSame(old, manager.appOpenAd);
    }
}
