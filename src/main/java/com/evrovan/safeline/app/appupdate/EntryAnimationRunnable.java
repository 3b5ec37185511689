/*
 * Needs the panel to be measured first: with a height of 0 the slide would cover no distance.
 */
package com.evrovan.safeline.app.appupdate;

import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the dialog's panel up from below by its height while the background fades in, 250 ms.
 */
class EntryAnimationRunnable implements Runnable {
	final ManualUpdateDialog dialog;

	EntryAnimationRunnable(ManualUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// The slide starts one panel height below and ends at 0, so a 300 px panel moves 300 px
		// up.
		TranslateAnimation slide = new TranslateAnimation(0, 0, dialog.okButtonBg.getHeight(), 0);
		slide.setDuration(250);
		dialog.okButtonBg.startAnimation(slide);
		AlphaAnimation fade = new AlphaAnimation(0, 1);
		fade.setDuration(250);
		dialog.contentBg.startAnimation(fade);
	}
}
