/*
 * Stays bound to one activity and kind; onSuccess ignores the result value and acts only for kind
 * 29.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.briteren.tnptlibrary.MainActivity;

import app.tasks.SuccessListener;

/**
 * A success listener whose action is chosen by kind. Kind 29: the Firebase sign-in succeeded, so
 * MainActivity opens and the sign-in screen closes.
 */
public final class AuthSuccessHandler implements SuccessListener {
    public final Activity activity;
    public final int kind;

    public AuthSuccessHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 29:
                // The intent is started from the activity itself, so the application-context
                // intent needs no new-task flag.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // Finishing removes the sign-in screen, so Back from MainActivity does not return
                // to it.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
