/*
 * Subclasses supply two no-argument hooks; the Animator itself is not passed on.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// An animator listener that hands start and end to onStart and onEnd.
public abstract class AnimationAdapter extends AnimatorListenerAdapter {
   public abstract void onStart();

   public abstract void onEnd();

   @Override
   public void onAnimationStart(Animator animation) {
      onStart();
   }

   /**
    * Animator.cancel also ends the animation, so onEnd runs after a cancel too.
    */
   @Override
   public void onAnimationEnd(Animator animation) {
      onEnd();
   }
}
