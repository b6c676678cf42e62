/*
 * A TextView that scrolls its text upward in a loop, driven by a Scroller with a linear
 * interpolator, and can load a typeface named by a styled attribute. startAutoScroll sets up one
 * pass from below the view to above it. onLayout starts the first pass. computeScroll and onDraw
 * each start a new pass whenever the scroller has finished and continuousScrolling is true. speed
 * scales each pass's duration, so a change to it takes effect on the next pass.
 */
package com.briteren.tnptlibrary.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import attrs.StyleableAttrs;

@SuppressLint("AppCompatCustomView")
public class AutoScrollingTextView extends TextView {

    public Scroller scroller;
    /**
     * Milliseconds per pixel scrolled, so larger is slower; a pass of 300 px at 65 gives 300 * 65
     * = 19500 ms.
     */
    public float speed = 65.0f;
    public boolean continuousScrolling = true;

    public AutoScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the styled attributes is read as an asset path for a font; an absent or empty
        // value keeps the default typeface.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.autoScrollingTextView, 0, 0);
        String fontName = typedArray.getString(0);
        if (fontName!=null && !fontName.equals(null) && !fontName.equals("")) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(),fontName));
        }
        // Recycling hands the TypedArray back to the system, so it must not be read after this
        // line.
        typedArray.recycle();

        scroller = new Scroller(context, new LinearInterpolator());
        // TextView applies this scroller's current offset to its scroll position in computeScroll,
        // which is what moves the text.
        setScroller(scroller);
    }

    // Scrolls the text from just below the view until it has fully passed the top
    public final void startAutoScroll() {
        int viewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int lineHeight = getLineHeight();
        int textHeight = lineHeight * getLineCount();
        // Starting at minus the view height puts the first line just below the bottom edge.
        // Example: a 100 px view with 10 lines of 20 px gives startY = -100 and dy = 100 + 200 =
        // 300, ending at 200, where the last line has passed the top.
        int startY = viewHeight * (-1);
        int dy = viewHeight + textHeight;
        int duration = (int) (dy * speed);

        scroller.startScroll(0, startY, 0, dy, duration);
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }

        // Restarting here when a pass completes is what turns single passes into a loop.
        if (scroller.isFinished() && continuousScrolling) {
            startAutoScroll();
        }
    }

    public void setContinuousScrolling(boolean continuousScrolling) {
        this.continuousScrolling = continuousScrolling;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scroller == null) {
            return;
        }

        if (scroller.isFinished() && continuousScrolling) {
            startAutoScroll();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first pass waits for layout because getHeight is zero before it, which would make
        // the view height zero.
        if (scroller.isFinished()) {
            startAutoScroll();
        }
    }
}
