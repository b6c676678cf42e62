/*
 * Wraps one WindowInsets and reads its left, top and right system window insets from it on each
 * call; there is no accessor for the bottom inset.
 */
package app.view;

import android.view.WindowInsets;

// The system window insets of a WindowInsets.
public final class InsetsSnapshot {
   public final WindowInsets insets;

   public InsetsSnapshot(WindowInsets insets) {
      this.insets = insets;
   }

   public int getLeftInset() {
      return insets.getSystemWindowInsetLeft();
   }

   public int getTopInset() {
      return insets.getSystemWindowInsetTop();
   }

   public int getRightInset() {
      return insets.getSystemWindowInsetRight();
   }
}
