// Stand-in for Firebase Auth's FirebaseUser: a signed-in user of one app's FirebaseAuth.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public final String appName;

    public FirebaseUser(String appName, String idToken) {
        this.appName = appName;
    }

    // The app (its FirebaseAuth name) the user belongs to.
    public String zza() {
        return appName;
    }
}
