// Stand-in for Firebase Auth's AuthResult: the outcome of a successful sign-in.
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzp;

public interface AuthResult {
    FirebaseUser getUser();

    zzp getAdditionalUserInfo();
}
