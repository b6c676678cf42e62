/*
 * Holds the SignIn activity and a kind; only kind 9 does anything, starting the sign-in client's
 * intent for a result.
 */
package app.dispatch;

import android.view.View;

import com.briteren.tnptlibrary.SignIn;

/**
 * A click handler whose action is chosen by kind. Kind 9 asks the sign-in service for an account
 * (request code 123).
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final SignIn activity;
    public final int kind;

    public DispatchClickListener(SignIn activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9:
                // The result comes back to SignIn's onActivityResult under request code 123, which
                // must match there.
                activity.startActivityForResult(activity.mGoogleSignInClient.getSignInIntent(), 123);
                break;
            default:
                break;
        }
    }
}
