// Stand-in for Firebase Auth's internal step that carries a credential on to a sign-in's result.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthCredential;

public class zzae {
    public final AuthCredential credential;

    public zzae(AuthCredential credential) {
        this.credential = credential;
    }

    public static AuthCredential zza(zzae step) {
        return step.credential;
    }
}
