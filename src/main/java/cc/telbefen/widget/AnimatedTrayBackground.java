/*
 * Draws the tray backdrop: a translucent fill, then an outer and an inner drawable anchored at the
 * bottom corner of the chosen side, each sized by its own progress value, and finally a close icon
 * once fully grown. Attaching to a window starts two 180 ms animators from 0 to 1, and
 * playExitAnimation runs them back from 1 to 0 with the interpolators swapped. One animator only
 * writes progress through ProgressUpdateListener. The other writes innerProgress, invalidates
 * through InvalidateUpdateListener and carries BackgroundAnimatorListener, so redraws follow that
 * second animator. setBeLeft has to be called before measuring, because onMeasure fixes endX from
 * it.
 */
package cc.telbefen.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import cc.telbefen.R;

public class AnimatedTrayBackground extends View {

    private int bgColor;
    private Drawable bgDrawable, innerBgDrawable, closeRegionDrawable;
    private int width, height;
    /**
     * Anchor corner for every drawable: endX is 0 on the left side and the measured width on the
     * right, and endY is the measured height.
     */
    private int endX, endY;
    boolean beLeft = false;
    /**
     * Length in milliseconds shared by both the entry and the exit animators.
     */
    private static int DURATION = 180;

    /**
     * Stored on the view, which is handed to BackgroundAnimatorListener; playExitAnimation
     * replaces it with its own argument.
     */
    AnimationEndListener animationEndListener = null;

    public AnimatedTrayBackground(Context context) {
        super(context);
        bgColor = getResources().getColor(R.color.inner_background_translucent);
        Log.d("DEMO", "ShortcutTrayGroupAnimationBg():");
    }

    public void setBeLeft(boolean be) {
        this.beLeft = be;
    }

    public void setAnimationEnd(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        // Derived from beLeft at measure time, so a side change made after measuring is not
        // reflected until the next measure.
        endX = beLeft ? 0 : width;
        endY = height;
    }

    /**
     * progress scales the outer drawable and gates the close icon, and innerProgress scales the
     * inner one; both run between 0 and 1 and are written by the update listeners, hence package
     * access.
     */
    float progress = 0.F, innerProgress = 0.F;
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Fills the whole canvas first, so the drawables are painted over it.
        canvas.drawColor(bgColor);
        Log.d("DEMO", "draw():" + progress);

        // The outer drawable is drawn before the inner one, so the inner layer sits on top; each
        // call reloads the drawable and re-bounds it from the current progress.
        getBgDrawable().draw(canvas);
        getInnerBgDrawable().draw(canvas);

        // Exact comparison, so intermediate frames such as 0.98 never show the icon.
        if (progress == 1) {
            // Close icon only once the background is fully expanded
            getCloseIconDrawable().draw(canvas);
        }
    }

    /**
     * 退场动画：两层背景从展开状态收回
     */
    public void playExitAnimation(AnimationEndListener listener) {
        this.animationEndListener = listener;
        // On exit the outer layer shrinks linearly and the inner one decelerates, the reverse of
        // the entry pairing.
        animateValue(DURATION, 1.F, 0.F, new LinearInterpolator());
        animateValueAndNotify(DURATION, 1.F, 0.F, new DecelerateInterpolator());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On entry the outer layer decelerates from 0 to 1 while the inner one grows linearly.
        animateValue(DURATION, 0.F, 1.F, new DecelerateInterpolator());
        animateValueAndNotify(DURATION, 0.F, 1.F, new LinearInterpolator());
    }

    /**
     * Never calls invalidate itself; redraws come from the animator built by
     * animateValueAndNotify.
     */
    private void animateValue(long duration, float from, float to, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ProgressUpdateListener(AnimatedTrayBackground.this));
        animator.start();
    }

    private void animateValueAndNotify(long duration, float from, float to, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new InvalidateUpdateListener(AnimatedTrayBackground.this));
        // Only this animator gets the end listener, so end notification follows the innerProgress
        // animation.
        animator.addListener(new BackgroundAnimatorListener(AnimatedTrayBackground.this));
        animator.start();
    }

    private Drawable getInnerBgDrawable() {
        int top, left;
        if (beLeft) {
            // Example, left side: height 1000, innerRadius 400, innerProgress 0.25 gives top 900
            // and bounds (0, 900, 100, 1000).
            top = (int) (height - ScreenMetrics.innerRadius * innerProgress);
            innerBgDrawable = getResources().getDrawable(R.drawable.tray_bg_left);
            innerBgDrawable.setBounds(0, top, (int) (ScreenMetrics.innerRadius * innerProgress), height);
        } else {
            // Mirrored from endX: with a width of 800 the same numbers give left 700 and bounds
            // (700, 900, 800, 1000).
            left = (int) (endX - ScreenMetrics.innerRadius * innerProgress);
            top = (int) (height - ScreenMetrics.innerRadius * innerProgress);
            innerBgDrawable = getResources().getDrawable(R.drawable.tray_bg_right);
            innerBgDrawable.setBounds(left, top, endX, height);
        }
        return innerBgDrawable;
    }

    private Drawable getBgDrawable() {
        int top, left;
        if (beLeft) {
            top = (int) (height - ScreenMetrics.outerRadius * progress);
            bgDrawable = getResources().getDrawable(R.drawable.tray_bg_inner_left);
            bgDrawable.setBounds(0, top, (int) (ScreenMetrics.outerRadius * progress), height);
        } else {
            // Same square geometry as the inner layer, but using outerRadius and progress.
            left = (int) (endX - ScreenMetrics.outerRadius * progress);
            top = (int) (height - ScreenMetrics.outerRadius * progress);
            bgDrawable = getResources().getDrawable(R.drawable.tray_bg_inner_right);
            bgDrawable.setBounds(left, top, endX, height);
        }
        return bgDrawable;
    }

    private Drawable getCloseIconDrawable() {
        // The icon is a 40 px square inset by a quarter of closeRegionRadius from the bottom
        // corner; with radius 120, width 800 and height 1000 on the right side, the bounds are
        // (730, 930, 770, 970).
        int gap = ShortcutTrayGroup.closeRegionRadius / 4;
        int lenght = 40;
        Drawable closeDrawable = getResources().getDrawable(R.drawable.close_icon);
        if (beLeft) {
            closeDrawable.setBounds(gap, height - gap - lenght, gap + lenght, height - gap);
        } else {
            closeDrawable.setBounds(endX - gap - lenght, height - gap - lenght, endX - gap, height - gap);
        }
        return closeDrawable;
    }

    private Drawable getCloseRegionBgDrawable() {
        if (beLeft) {
            closeRegionDrawable = getResources().getDrawable(R.drawable.close_region_bg_left);
            closeRegionDrawable.setBounds(0, height - ShortcutTrayGroup.closeRegionRadius,
                    ShortcutTrayGroup.closeRegionRadius, height);
        } else {
            closeRegionDrawable = getResources().getDrawable(R.drawable.close_region_bg_right);
            closeRegionDrawable.setBounds(endX - ShortcutTrayGroup.closeRegionRadius,
                    height - ShortcutTrayGroup.closeRegionRadius, endX, height);
        }
        return closeRegionDrawable;
    }
}
