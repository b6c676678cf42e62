// Stand-in for Play services' GoogleSignIn: the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    // The last account the sign-in service handed out; null before any sign-in.
    public static GoogleSignInAccount account;

    /**
     * Unlike Play services, the account is not stored, so it is lost when the process ends.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }
}
