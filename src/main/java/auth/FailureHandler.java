/*
 * The kind is fixed at construction; for kind 3 a new MessageHelper is built on the activity for
 * each failure, and the message shown may be null if the exception has none.
 */
package auth;

import android.app.Activity;

import app.tasks.FailureListener;
import message.MessageHelper;

/**
 * A failure listener whose action is chosen by kind. Kind 3 shows the failure's message.
 */
public final class FailureHandler implements FailureListener {
    public final Activity activity;
    public final int kind;

    public FailureHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception error) {
        switch (kind) {
            case 3:
                new MessageHelper(activity).show(error.getMessage());
                break;
            // Any other kind drops the failure without telling anyone.
            default:
                break;
        }
    }
}
