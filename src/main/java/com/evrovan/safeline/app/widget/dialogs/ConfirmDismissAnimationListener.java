/*
 * Fade-out callback for the confirm dialog. It reaches the activity through the runnable and
 * finishes it only in onAnimationEnd, so the dialog stays visible for the whole animation.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.animation.Animation;

/**
 * Closes the dialog once its fade-out has ended.
 */
class ConfirmDismissAnimationListener implements Animation.AnimationListener {

    final ConfirmDismissRunnable runnable;

    ConfirmDismissAnimationListener(ConfirmDismissRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        runnable.activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
