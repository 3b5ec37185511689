/*
 * Slide-in callback for the operator dialog. It reaches the activity through the runnable that
 * started the slide, and when the slide ends it clears the animation from itemList; start and
 * repeat events are ignored.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.animation.Animation;

/**
 * Once the panel has slid in, its animation is dropped so it stays where the layout puts it.
 */
class OperatorShowAnimationListener implements Animation.AnimationListener {

    final OperatorShowRunnable runnable;

    OperatorShowAnimationListener(OperatorShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        runnable.activity.itemList.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
