/*
 * Slides the panel off the bottom of the screen, then finishes the activity.
 */
package com.evrovan.safeline.app.mark;

import android.view.animation.TranslateAnimation;

/**
 * A tap beside the panel: slides the tag panel down and closes the screen.
 */
class OpenPanelRunnable implements Runnable {

    final MiniMarkActivity activity;

    OpenPanelRunnable(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, activity.animLayer.getHeight());
        out.setDuration(250);
        // Keeps the panel off screen after the slide, so it does not reappear before finish()
        // runs.
        out.setFillAfter(true);
        activity.animLayer.startAnimation(out);
        // finish() is posted with the same 250 ms delay as the slide, rather than through an
        // animation listener, so the screen closes when the slide should end.
        activity.animLayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, 250);
    }
}
