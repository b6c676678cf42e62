/*
 * Forwards to View.requestApplyInsets, asking for the view's window insets to be dispatched again.
 */
package app.view;

import android.view.View;

public final class ViewSupportApi20 {
   public static void requestApplyInsets(View view) {
      view.requestApplyInsets();
   }
}
