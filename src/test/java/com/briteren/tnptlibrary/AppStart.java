/*
 * run() follows the app from screen to screen for at most nine moves, polling each screen for up
 * to about five seconds (50 tries, 100 ms apart) for a started activity. It stops when nothing is
 * started or when the intent resolves outside the app's package. show() builds a screen through
 * setup(), prints its visible text, and taps sign-in on SignIn. The finally block stops the server
 * even if a screen throws.
 */
package com.briteren.tnptlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * The app's start (not a test): starts the backend stand-in, gives the phone a Google account,
 * launches the manifest's launcher activity, lets the main looper and background tasks run, and
 * prints each screen reached. It taps the sign-in button as every user does, and hands a screen's
 * result back to the screen that asked for it, as the host does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            Context context = RuntimeEnvironment.getApplication();
            shadowOf(AccountManager.get(context)).addAccount(new Account("user@example.com", "com.google"));
            Activity activity = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            // The cap keeps two screens that start each other from looping forever.
            for (int screen = 1; screen < 10; screen++) {
                Intent intent = null;
                for (int wait = 0; wait < 50 && intent == null; wait++) {
                    // Idling the main looper delivers posted work and finished background results
                    // before checking for a started activity.
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(activity).getNextStartedActivity();
                    if (intent == null) Thread.sleep(100);
                }
                if (intent == null) break;
                ActivityInfo answer = intent.resolveActivityInfo(context.getPackageManager(), 0);
                // A null answer means nothing handles the intent, which counts as leaving the app,
                // as does a foreign package.
                if (answer == null || !answer.packageName.equals(context.getPackageName())) {
                    System.out.println("== Leaves the app: " + intent);
                    break;
                }
                // A for-result start appears both here and as a started activity. A non-negative
                // request code means the caller awaits a result, so the new screen's result is
                // handed back and the caller stays current; otherwise the new screen takes over.
                ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
                // Copied with an explicit class so show() can load it by name, even when the
                // original intent was implicit.
                Activity next = show(new Intent(intent).setClassName(answer.packageName, answer.name));
                if (request != null && request.requestCode >= 0) {
                    shadowOf(activity).receiveResult(intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
                } else {
                    activity = next;
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("== Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        if (activity instanceof SignIn) {
            // Tapping right after setup means any activity it starts is picked up by the loop's
            // next round.
            System.out.println("== Taps: " + ((TextView) activity.findViewById(R.id.google_signIn_btn)).getText());
            activity.findViewById(R.id.google_signIn_btn).performClick();
        }
        return activity;
    }

    private static void print(View view) {
        // Hidden views skip their whole subtree, empty TextViews print nothing, and groups recurse
        // in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
