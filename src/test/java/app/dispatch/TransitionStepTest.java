/*
 * Tests TransitionStep's kinds against an ActionModeHost built by hand. Kind 1 is used as an
 * animator listener that fades the mode view in, kind 0 shows without asking for insets, and kind
 * 2 hides the view, empties it and closes the action mode. insetRequests counts the calls that
 * reach the overridden requestApplyInsets.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionStepTest {
   private final android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
   private int insetRequests;

   private ActionModeHost host() {
      ActionModeHost host = new ActionModeHost();
      // Overriding requestApplyInsets lets each test count inset requests without any real window
      // insets.
      host.subDecor = new FrameLayout(activity) {
         @Override
         public void requestApplyInsets() { insetRequests++; }
      };
      // The mode view starts GONE with one child, and fadeAnimator is the view's own animator, so
      // the tests can see it cleared.
      host.actionModeView = new ActionModeHost.ModeView(activity);
      host.actionModeView.addView(new View(activity));
      host.actionModeView.setVisibility(View.GONE);
      host.subDecor.addView(host.actionModeView);
      activity.setContentView(host.subDecor);
      host.fadeAnimator = host.actionModeView.animate();
      return host;
   }

   @Test
   public void kind1FadeRunsAsTheAnimatorsListener() {
      ActionModeHost host = host();
      host.actionModeView.setAlpha(0f);
      host.fadeAnimator.alpha(0.5f).setDuration(10).setListener(new TransitionStep(host, 1));
      // Idling the main looper for a second lets the 10 ms animation finish and reach the step's
      // end handling.
      org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
      assertEquals(View.VISIBLE, host.actionModeView.getVisibility());
      assertEquals(1, insetRequests);
      // The end sets alpha to 1 instead of leaving the animated 0.5.
      assertEquals(1f, host.actionModeView.getAlpha(), 0f);
      assertNull(host.fadeAnimator);
   }

   @Test
   public void kind0ShowsOthersHideAndCloseTheMode() {
      ActionModeHost host = host();
      TransitionStep shower = new TransitionStep(new ActionModeShower(host), 0);
      shower.onStart(); // kind 0 shows without asking for insets
      shower.onEnd();
      assertEquals(0, insetRequests);
      host.fadeAnimator = host.actionModeView.animate();
      TransitionStep step = new TransitionStep(new ModeCallbackWrapper(host), 2);
      // Kind 2's start makes the view visible, and its end hides the view, removes its children
      // and drops the animator.
      step.onStart();
      assertEquals(View.VISIBLE, host.actionModeView.getVisibility());
      step.onEnd();
      assertEquals(View.GONE, host.actionModeView.getVisibility());
      assertEquals(0, host.actionModeView.getChildCount());
      assertNull(host.fadeAnimator);
      assertEquals(2, insetRequests); // parent, then subDecor
      // When a popup is showing, a later end is expected to dismiss it and to ask for insets once
      // more.
      host.actionModePopup = new PopupWindow(activity);
      host.actionModePopup.showAtLocation(host.subDecor, 0, 0, 0);
      host.fadeAnimator = host.actionModeView.animate();
      step.onEnd();
      assertFalse(host.actionModePopup.isShowing());
      assertEquals(3, insetRequests);
   }
}
