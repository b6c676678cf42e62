/*
 * setPageNum shows the number unchanged, so a caller holding a zero-based index must add one
 * first.
 */
package app.pdfscroll;

import android.content.Context;
import android.widget.TextView;

/**
 * The handle beside a viewer that shows the current page number (from 1).
 */
public final class PageScrollHandle extends TextView {

    public PageScrollHandle(Context context) {
        super(context);
    }

    public final void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
