/*
 * Text field that fades itself in over one second when it is attached to a window, and starts a
 * one-second fade-out when it is detached; all three constructors pass straight through to
 * HypeEditText.
 */
package it.hype.components.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import it.hype.components.views.HypeEditText;

public class PasswordCallbackView extends HypeEditText {

   public PasswordCallbackView(Context context) {
      super(context);
   }

   public PasswordCallbackView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public PasswordCallbackView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Alpha goes from a to b over 1000 ms; fill-after is not set, so the view's own alpha is
    * unchanged once the animation ends.
    */
   private void startFadeAnimation(float a, float b) {
      AlphaAnimation alphaAnimation = new AlphaAnimation(a, b);
      alphaAnimation.setDuration(1000);
      startAnimation(alphaAnimation);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      startFadeAnimation(0, 1);
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      startFadeAnimation(1, 0);
   }
}
