/*
 * Double-tap zoom for one view: onDoubleTap toggles both scale axes between 1 and 2 while
 * doubleTapEnabled is set. The single-tap and tap-event callbacks return false, so those events
 * stay unhandled here.
 */
package app.pdf;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A viewer's touch gestures: a double tap, when enabled, zooms the view to twice its size and back.
 */
public final class GestureHandler implements GestureDetector.OnDoubleTapListener {
    public final View view;
    public final GestureDetector gestureDetector;
    public boolean doubleTapEnabled;

    public GestureHandler(View view) {
        this.view = view;
        this.gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Returning false leaves the double tap unhandled.
        if (!doubleTapEnabled) {
            return false;
        }
        // A scale of 1 becomes 2, any other scale, such as 2 or 1.5, resets to 1, and Y always
        // copies X.
        float scale = view.getScaleX() == 1f ? 2f : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
