/*
 * Makes the intent that starts a Google sign-in. The only state kept is the options, whose server
 * client id is sent along as an extra on the intent.
 */
package signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The Google sign-in client of an activity: gives the intent that asks the sign-in service for an
 * account with these options.
 */
public final class SignInClient {
    public final GoogleSignInOptions options;

    public SignInClient(Activity activity, GoogleSignInOptions options) {
        this.options = options;
    }

    public final Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.serverClientId);
    }
}
