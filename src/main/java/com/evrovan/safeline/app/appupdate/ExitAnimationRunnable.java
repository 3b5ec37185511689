/*
 * Runs the closing animation of ManualUpdateDialog and acts as its own listener, so the dialog
 * finishes only after the slide has completed.
 */
package com.evrovan.safeline.app.appupdate;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the dialog's panel down by its height over 250 ms, then closes the dialog.
 */
class ExitAnimationRunnable implements Runnable, Animation.AnimationListener {
	final ManualUpdateDialog dialog;

	ExitAnimationRunnable(ManualUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		TranslateAnimation slide = new TranslateAnimation(0, 0, 0, dialog.okButtonBg.getHeight());
		slide.setDuration(250);
		// Holds the panel at its end position, so it does not jump back into view before finish()
		// takes effect.
		slide.setFillAfter(true);
		slide.setAnimationListener(this);
		dialog.okButtonBg.startAnimation(slide);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Called once per run, at the end of the slide.
		dialog.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
