/*
 * Slide-in callback for the confirm dialog. It reaches the activity through the runnable that
 * started the animation, and at the end it clears the animation from animLayer; start and repeat
 * need nothing.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.animation.Animation;

/**
 * Once the panel has slid in, its animation is dropped so it stays where the layout puts it.
 */
class ConfirmShowAnimationListener implements Animation.AnimationListener {

    final ConfirmShowRunnable runnable;

    ConfirmShowAnimationListener(ConfirmShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        runnable.activity.animLayer.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
