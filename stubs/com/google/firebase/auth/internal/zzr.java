// Stand-in for Firebase Auth's internal AuthResult: user, additional info and the credential used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class zzr implements AuthResult {
    public final zzx user;
    public final zzp info;
    public final AuthCredential credential;

    public zzr(zzx user, zzp info, AuthCredential credential) {
        this.user = user;
        this.info = info;
        this.credential = credential;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }

    @Override
    public zzp getAdditionalUserInfo() {
        return info;
    }
}
