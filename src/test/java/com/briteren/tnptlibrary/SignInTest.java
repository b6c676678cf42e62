package com.briteren.tnptlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.bumptech.glide.e;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void reset() {
        FirebaseAuth.instances.clear();
        FirebaseMessaging.instance.topics.clear();
        e.account = null;
    }

    // Shows the button, clicks it, and answers the sign-in request with the given result.
    private SignIn signIn(Intent result) {
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        Button button = activity.findViewById(R.id.google_signIn_btn);
        assertFalse(button.getText().toString().isEmpty());
        button.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertOpenedMain(SignIn activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountSignsInAndOpensMain() {
        SignIn activity = signIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("id-token", "user@example.com")));
        assertTrue(FirebaseMessaging.instance.topics.contains("/topics/ALL"));
        assertOpenedMain(activity);
    }

    @Test
    public void noAccountShowsToastAndStays() {
        SignIn activity = signIn(new Intent());
        assertEquals("8: ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void accountWithoutIdTokenFailsFirebaseSignIn() {
        SignIn activity = signIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(null, "user@example.com")));
        assertEquals("The supplied auth credential is malformed or has expired.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToMain() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id-token", null));
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        assertOpenedMain(activity);
        assertTrue(FirebaseMessaging.instance.topics.isEmpty());
    }
}
