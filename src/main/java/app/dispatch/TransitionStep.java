/*
 * Animation listener that finishes showing or tearing down an action mode view, with kind choosing
 * both the target's type and the work done. Kind 0 reaches the host through an ActionModeShower,
 * kind 1 is given the ActionModeHost directly, and other kinds a ModeCallbackWrapper. In each case
 * onEnd detaches the listener from the host's fadeAnimator and clears that field.
 */
package app.dispatch;

import android.view.View;
import android.widget.PopupWindow;

import app.anim.AnimationAdapter;
import app.view.ViewSupport;
import app.view.ViewSupportApi20;

import java.util.WeakHashMap;

public final class TransitionStep extends AnimationAdapter {
   public final int kind;
   public final Object target;

   public TransitionStep(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStart() {
      // Kinds 0 and 1 make the action mode view visible when the animation starts, and kind 1 also
      // asks the parent view to reapply insets; kind 2 and any other kind do nothing here.
      switch (this.kind) {
         case 0:
            ((ActionModeShower)this.target).host.actionModeView.setVisibility(View.VISIBLE);
            break;
         case 1:
            ((ActionModeHost)this.target).actionModeView.setVisibility(View.VISIBLE);
            if (((ActionModeHost)this.target).actionModeView.getParent() instanceof View) {
               View parent = (View)((ActionModeHost)this.target).actionModeView.getParent();
               // Reading the map makes sure ViewSupport is initialized first.
               WeakHashMap viewMap = ViewSupport.viewMap;
               ViewSupportApi20.requestApplyInsets(parent);
            }
         case 2:
      }
   }

   @Override
   public final void onEnd() {
      switch (this.kind) {
         // Restores full opacity, detaches this listener and drops the animator reference.
         case 0:
            ((ActionModeShower)this.target).host.actionModeView.setAlpha(1.0F);
            ((ActionModeShower)this.target).host.fadeAnimator.setListener(null);
            ((ActionModeShower)this.target).host.fadeAnimator = null;
            break;
         case 1:
            ((ActionModeHost)this.target).actionModeView.setAlpha(1.0F);
            ((ActionModeHost)this.target).fadeAnimator.setListener(null);
            ((ActionModeHost)this.target).fadeAnimator = null;
            break;
         // Hides the view, then dismisses the popup hosting it or, without a popup, asks the
         // parent view to reapply insets. After that the mode is closed, the animator is cleared,
         // and the subDecor reapplies insets last.
         default:
            ((ModeCallbackWrapper)this.target).host.actionModeView.setVisibility(View.GONE);
            ActionModeHost host = ((ModeCallbackWrapper)this.target).host;
            PopupWindow popup = host.actionModePopup;
            if (popup != null) {
               popup.dismiss();
            } else if (host.actionModeView.getParent() instanceof View) {
               View parent = (View)((ModeCallbackWrapper)this.target).host.actionModeView.getParent();
               WeakHashMap viewMap = ViewSupport.viewMap;
               ViewSupportApi20.requestApplyInsets(parent);
            }

            ((ModeCallbackWrapper)this.target).host.actionModeView.closeMode();
            ((ModeCallbackWrapper)this.target).host.fadeAnimator.setListener(null);
            host.fadeAnimator = null;
            WeakHashMap viewMap = ViewSupport.viewMap;
            ViewSupportApi20.requestApplyInsets(host.subDecor);
      }
   }
}
