/*
 * Re-exposes the AutoScrollingTextView styleable array from the library's R; the same array is
 * shared, not copied.
 */
package attrs;

import com.briteren.tnptlibrary.R;

/**
 * The app's declare-styleable arrays. autoScrollingTextView's first attribute names a font asset.
 */
public final class StyleableAttrs {
    public static final int[] autoScrollingTextView = R.styleable.AutoScrollingTextView;
}
