/*
 * Finishes the cross-fade that CallShowView starts. When the 250 ms fade-out ends, it sets the new
 * text and fades the view back in over 200 ms.
 */
package com.evrovan.safeline.app.callshow.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

class TextFadeListener implements Animation.AnimationListener {
  final CallShowView owner;
  private final TextView textView;
  private final String newText;
  
  TextFadeListener(CallShowView owner, TextView textView, String newText) {
      this.owner = owner;
      this.textView = textView;
      this.newText = newText;
  }
  
  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
      // The text is replaced only now, while the view is fully faded out, so the change is never
      // visible at full opacity.
      textView.setText(newText);
      AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1);
      alphaAnimation.setDuration(200);
      textView.clearAnimation();
      textView.startAnimation(alphaAnimation);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
