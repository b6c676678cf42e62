/*
 * Plain holder of mutable fields; nothing here creates or links them.
 */
package app.dispatch;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

// The action-mode parts of a window: the mode bar, its running fade, its popup and the decor.
public final class ActionModeHost {
   public ModeView actionModeView;
   public ViewPropertyAnimator fadeAnimator;
   public PopupWindow actionModePopup;
   public ViewGroup subDecor;

   /**
    * A LinearLayout whose closeMode empties it rather than hiding or detaching it.
    */
   public static final class ModeView extends LinearLayout {
      public ModeView(Context context) {
         super(context);
      }

      // Drops the mode's views.
      public void closeMode() {
         // The view itself stays in place; only its children go.
         removeAllViews();
      }
   }
}
