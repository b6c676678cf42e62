// Stands in for a library animator listener; the close button's fade needs nothing at its end.
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public CloseAnimationListener(View view, int kind) {
    }
}
