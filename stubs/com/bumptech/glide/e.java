// Stand-in for the Google sign-in helpers merged under this name: the signed-in account, and the
// exception of a failed status.
package com.bumptech.glide;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import errors.ApiException;

public final class e {
    // The last account the sign-in service handed out; null before any sign-in.
    public static GoogleSignInAccount account;

    public static GoogleSignInAccount o(Context context) {
        return account;
    }

    public static ApiException m(Status status) {
        return new ApiException(status);
    }
}
