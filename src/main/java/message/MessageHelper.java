/*
 * Shows a text to the user as a short Toast on the Context it was built with; every show() call
 * makes and shows a new Toast.
 */
package message;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user as a Toast; keeps the Context it was made with.
 */
public final class MessageHelper {
    public final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public final void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
