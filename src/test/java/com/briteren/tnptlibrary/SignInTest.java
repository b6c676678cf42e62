/*
 * Tests SignIn's Google sign-in flow: a click starts a request for a result, the result is handed
 * back, and Firebase sign-in then either opens MainActivity and finishes or shows a toast and
 * stays. reset() clears static state in FirebaseAuth, FirebaseMessaging and GoogleSignIn that
 * would otherwise carry between tests. signIn() answers with a given intent, or runs the sign-in
 * screen the request resolves to, so the accounts placed on the phone decide the outcome.
 */
package com.briteren.tnptlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void reset() {
        // These are static fields, so a previous test's signed-in user, topics or account would
        // leak into this one.
        FirebaseAuth.instances.clear();
        FirebaseMessaging.instance.topics.clear();
        GoogleSignIn.account = null;
    }

    // Shows the button, clicks it, and answers the sign-in request with the given result, or,
    // without one, with the result of the sign-in screen that the request resolves to.
    private SignIn signIn(Intent result) {
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        Button button = activity.findViewById(R.id.google_signIn_btn);
        assertFalse(button.getText().toString().isEmpty());
        button.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        // This consumes the sign-in request from the started list, so the next started activity is
        // whatever follows it.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        int code = Activity.RESULT_OK;
        if (result == null) {
            assertEquals(GoogleSignInActivity.class.getName(), request.intent.resolveActivityInfo(activity.getPackageManager(), 0).name);
            // The resolved screen runs through setup, and its result code and intent become the
            // answer.
            Activity screen = Robolectric.buildActivity(GoogleSignInActivity.class, new Intent(request.intent)).setup().get();
            code = shadowOf(screen).getResultCode();
            result = shadowOf(screen).getResultIntent();
        }
        shadowOf(activity).receiveResult(request.intent, code, result);
        // Lets callbacks queued on the main looper run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertOpenedMain(SignIn activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // SignIn finishes itself after starting MainActivity, so back navigation will not return
        // to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phonesFirstAccountSignsInAndOpensMain() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("first@example.com", "com.google"));
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("second@example.com", "com.google"));
        SignIn activity = signIn(null);
        assertTrue(FirebaseMessaging.instance.topics.contains("/topics/ALL"));
        assertOpenedMain(activity);
        // With two accounts present, the first one added is the one signed in.
        assertEquals("first@example.com", GoogleSignIn.getLastSignedInAccount(activity).email);
    }

    @Test
    public void noAccountOnPhoneShowsToastAndStays() {
        SignIn activity = signIn(null);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        // The text comes from the failed result and is checked exactly.
        assertEquals("8: ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void accountWithoutIdTokenFailsFirebaseSignIn() {
        // The account is given with a null ID token, so Firebase rejects the credential and its
        // message appears in the toast.
        SignIn activity = signIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(null, "user@example.com")));
        assertEquals("The supplied auth credential is malformed or has expired.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToMain() {
        // Signing in before the activity is built makes onCreate go straight to MainActivity with
        // no click.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id-token", null));
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        assertOpenedMain(activity);
        assertTrue(FirebaseMessaging.instance.topics.isEmpty());
    }
}
