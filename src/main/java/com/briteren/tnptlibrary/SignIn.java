/*
 * Signs the user in with Google and then with Firebase, and skips the screen when a Firebase user
 * already exists. onCreate assembles Google sign-in options around the app's web client id, builds
 * the client and attaches the button listener. onStart then either forwards to MainActivity or
 * subscribes to the all-users topic. A result that arrives with request code 123 becomes a sign-in
 * result and then a task, and the account from a successful task is exchanged for a Firebase
 * credential in firebaseAuthWithGoogle. mAuth is set in onCreate and read by the later steps, so
 * they rely on onCreate having run first.
 */
package com.briteren.tnptlibrary;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.AuthSuccessHandler;
import app.dispatch.BaseActivity;
import app.dispatch.DispatchClickListener;

import auth.FailureHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import lifecycle.LifecycleFragment;

import common.Preconditions;

import signin.SignInClient;
import signin.SignInResult;

import tasks.ExecutorListener;
import tasks.StopCallback;
import tasks.TaskExecutors;
import tasks.TaskImpl;

public class SignIn extends BaseActivity {
    /**
     * Built once in onCreate from the assembled sign-in options.
     */
    public SignInClient mGoogleSignInClient;
    /**
     * Set in onCreate and used by onStart and firebaseAuthWithGoogle, which both need it to be
     * non-null.
     */
    public FirebaseAuth mAuth;

    /**
     * Exchanges the Google account's ID token for a Firebase credential, passing no access token,
     * and starts the Firebase sign-in; the outcome goes to the success handler on the main thread
     * or to the failure handler.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.idToken, null);

        TaskImpl task = mAuth.signInWithCredential(credential);
        ExecutorListener successListener = new ExecutorListener(TaskExecutors.MAIN_THREAD, new AuthSuccessHandler(this, 29));
        // The listener is appended to the task's queue directly, and flushIfComplete is called
        // only after the listener is also registered with the stop callback below.
        task.listenerQueue.add(successListener);
        // Keep the success listener tied to this activity so it is dropped when the activity stops
        LifecycleFragment fragment = LifecycleCallback.getFragment(this);
        // An existing callback stored under this tag is reused, so repeated sign-ins share one
        // listener list.
        StopCallback stopCallback = fragment.getCallbackOrNull(StopCallback.class, "TaskOnStopCallback");
        if (stopCallback == null) {
            stopCallback = new StopCallback(fragment);
        }
        // The add happens under the list's lock so it cannot interleave with other code that
        // synchronizes on the same list; the weak reference means the callback alone does not keep
        // the listener alive.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference(successListener));
        }
        task.flushIfComplete();
        // The failure handler is attached after the flush, through the task's own method rather
        // than the queue.
        task.addOnFailureListener(new FailureHandler(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled here; any other result goes to the superclass alone.
        if (requestCode == 123) {
            SignInResult signInResult;
            if (data == null) {
                // With no result data there is no account, so the result is an internal error and
                // the task below fails.
                signInResult = new SignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = data.getParcelableExtra("googleSignInAccount");
                // A returned account overrides any status in the extras; with neither extra
                // present, the status falls back to Status.RESULT_INTERNAL_ERROR.
                if (googleSignInAccount != null) {
                    status = Status.RESULT_SUCCESS;
                } else if (status == null) {
                    status = Status.RESULT_INTERNAL_ERROR;
                }
                signInResult = new SignInResult(googleSignInAccount, status);
            }

            // The task succeeds only when the status passes isSuccess() and an account is present;
            // otherwise it fails with an exception built from the status.
            TaskImpl task = (signInResult.status.isSuccess() && signInResult.account != null) ? Preconditions.forResult(signInResult.account) : Preconditions.forException(ApiExceptionUtil.fromStatus(signInResult.status));
            try {
                // getResult returns the account on success and rethrows the stored ApiException on
                // failure; the exception's message is shown as a short toast, and Firebase is not
                // contacted.
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // Starts from the default options and copies each field, so a new options object can be
        // built with the app's server client id added.
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;

        Preconditions.checkNotNull(gso);
        HashSet scopes = new HashSet(gso.scopes);
        boolean serverAuthCodeRequested = gso.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = gso.forceCodeForRefreshToken;
        String existingServerClientId = gso.serverClientId;
        Account account = gso.account;
        String hostedDomain = gso.hostedDomain;
        HashMap extensions = GoogleSignInOptions.extensionsByIndex(gso.extensions);
        String logSessionId = gso.logSessionId;
        // The web client id comes from string resources; it must be non-empty and, if the defaults
        // already carry a server client id, equal to it.
        String serverClientId = getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(serverClientId);
        Preconditions.checkArgument("two different server client ids provided", existingServerClientId == null || existingServerClientId.equals(serverClientId));
        // Email is always requested; the set absorbs a duplicate if the defaults already include
        // it.
        scopes.add(GoogleSignInOptions.EMAIL);
        // When the games scope is requested, the games-lite scope is dropped.
        if (scopes.contains(GoogleSignInOptions.GAMES)) {
            if (scopes.contains(GoogleSignInOptions.GAMES_LITE)) {
                scopes.remove(GoogleSignInOptions.GAMES_LITE);
            }
        }
        // The openid scope is added unless an account is set and no scopes remain.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.OPEN_ID);
        }
        // The scope set is copied into a list; account, code flags, domain, extensions and session
        // id carry over unchanged, and the server client id is replaced.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        mGoogleSignInClient = new SignInClient(this, googleSignInOptions);

        mAuth = FirebaseAuth.getInstance();
        findViewById(R.id.google_signIn_btn).setOnClickListener(new DispatchClickListener(this, 9));
    }


    @Override
    public final void onStart() {
        super.onStart();
        PreferenceManager.getDefaultSharedPreferences(this);
        // An existing Firebase user skips sign-in, and finish removes this screen so Back from
        // MainActivity does not return here.
        if (mAuth.getCurrentUser() != null) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else{
            // The topic subscription runs only while nobody is signed in, on each start of this
            // screen.
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/ALL");
        }
    }
}
