/*
 * Bridges an Animator's end to the background's animationEndListener, reading innerProgress at
 * that moment to pass whether the inner layer is fully shown.
 */
package cc.telbefen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the background's end listener that its entry (inner layer fully shown) or exit animation
 * has ended.
 */
class BackgroundAnimatorListener extends AnimatorListenerAdapter {
    final AnimatedTrayBackground background;

    BackgroundAnimatorListener(AnimatedTrayBackground background) {
        this.background = background;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (background.animationEndListener != null) {
            // onAnimationEnd also runs after a cancel, so a cancelled entry reports false unless
            // innerProgress had already reached 1.
            background.animationEndListener.onAnimationEnd(background.innerProgress >= 1.F);
        }
    }
}
