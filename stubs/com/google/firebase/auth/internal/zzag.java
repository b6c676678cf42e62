// Stand-in for Firebase Auth's internal token result handed to token listeners.
package com.google.firebase.auth.internal;

public class zzag {
    public final String token;

    public zzag(String token) {
        this.token = token;
    }

    public static zzag zza(String token) {
        return new zzag(token);
    }
}
