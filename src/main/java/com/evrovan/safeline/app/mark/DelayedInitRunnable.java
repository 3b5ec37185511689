/*
 * Needs the panel to be laid out first: the slide distance is animLayer's height, and a height of
 * 0 would give no visible slide.
 */
package com.evrovan.safeline.app.mark;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides the tag panel up from the bottom once the screen is laid out.
 */
class DelayedInitRunnable implements Runnable {

    final MiniMarkActivity activity;

    DelayedInitRunnable(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TranslateAnimation in = new TranslateAnimation(0, 0, activity.animLayer.getHeight(), 0);
        in.setDuration(250);
        // The panel is made visible in the same step the slide starts, so it never shows in its
        // final place before sliding.
        activity.animLayer.setVisibility(View.VISIBLE);
        activity.animLayer.startAnimation(in);
    }
}
