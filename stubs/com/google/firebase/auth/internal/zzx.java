// Stand-in for Firebase Auth's internal user: the FirebaseUser a sign-in makes.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzx extends FirebaseUser {
    public zzx(String appName, String idToken) {
        super(appName, idToken);
    }
}
