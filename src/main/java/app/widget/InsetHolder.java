/*
 * Callers set the public insets, which start at 0, and then call applyInsets; the bottom padding
 * is read back from the view and kept.
 */
package app.widget;

import android.view.View;

// Keeps the insets given to a view and applies them as its padding.
public final class InsetHolder {
   public final View view;
   public int leftInset;
   public int topInset;
   public int rightInset;

   public InsetHolder(View view) {
      this.view = view;
   }

   public void applyInsets() {
      view.setPadding(leftInset, topInset, rightInset, view.getPaddingBottom());
   }
}
