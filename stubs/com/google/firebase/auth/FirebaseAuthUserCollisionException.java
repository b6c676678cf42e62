// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException: the account is already in use.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }

    // Keeps the credential that can sign in to the existing account.
    public FirebaseAuthUserCollisionException zza(AuthCredential credential) {
        updatedCredential = credential;
        return this;
    }
}
