// Stand-in for Firebase Auth's GoogleAuthProvider: a credential from Google's tokens.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
