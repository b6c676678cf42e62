// Stand-in for Firebase Auth: one instance per app name; a credential with an id token signs in
// (no real service), one without fails.
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import java.util.HashMap;

import common.Preconditions;
import tasks.TaskImpl;

public class FirebaseAuth {
    public static final HashMap<String, FirebaseAuth> instances = new HashMap<>();

    public final String appName;
    public FirebaseUser currentUser;

    public FirebaseAuth(String appName) {
        this.appName = appName;
    }

    public static FirebaseAuth getInstance() {
        return getInstance("[DEFAULT]");
    }

    public static synchronized FirebaseAuth getInstance(String appName) {
        FirebaseAuth auth = instances.get(appName);
        if (auth == null) {
            auth = new FirebaseAuth(appName);
            instances.put(appName, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public TaskImpl signInWithCredential(AuthCredential credential) {
        return zzi(null, credential.idToken);
    }

    // Signs in with an id token; the task gives the AuthResult of the new current user.
    public TaskImpl zzi(FirebaseUser user, String token) {
        // Any non-empty token is accepted with no server check, and the signed-in user is not kept
        // across restarts.
        if (token == null || token.isEmpty()) {
            return Preconditions.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        zzx signedIn = new zzx(appName, token);
        currentUser = signedIn;
        return Preconditions.forResult(new zzr(signedIn, new zzp(), new AuthCredential(token, null)));
    }
}
