/*
 * Writes each animated value into the background's progress without invalidating; redraws come
 * from the paired InvalidateUpdateListener animator.
 */
package cc.telbefen.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimatedTrayBackground view;

    ProgressUpdateListener(AnimatedTrayBackground view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
    }
}
