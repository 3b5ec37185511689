/*
 * Animator listener that copies each animated value into the background's innerProgress and
 * invalidates it, so each frame of this animator triggers a redraw.
 */
package cc.telbefen.widget;

import android.animation.ValueAnimator;

class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimatedTrayBackground view;

    InvalidateUpdateListener(AnimatedTrayBackground view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.innerProgress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
