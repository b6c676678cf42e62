// Stand-in for Firebase Auth's AuthCredential: the tokens a sign-in presents.
package com.google.firebase.auth;

public class AuthCredential {
    public final String idToken;

    /**
     * The access token is dropped.
     */
    public AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
