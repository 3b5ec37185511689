/*
 * Runs ConfirmDialogActivity's exit animation. The panel slides down by its own height while the
 * backdrop fades from 0.3 to 0.01 alpha, both over 250 ms. A ConfirmDismissAnimationListener built
 * from this runnable is attached to the backdrop fade only.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

class ConfirmDismissRunnable implements Runnable {

	final ConfirmDialogActivity activity;
	ConfirmDismissRunnable(ConfirmDialogActivity confirmDialogActivity) {
		activity = confirmDialogActivity;
	}

	@Override
	public void run() {
		// Clearing both views first stops a show animation that is still running, so it cannot
		// compete with the exit.
		activity.animLayer.clearAnimation();
		activity.animBg.clearAnimation();
		TranslateAnimation layerDismissAnimation = new TranslateAnimation(0,0,0,activity.animLayer.getHeight());
		layerDismissAnimation.setDuration(250);
		// Fill-after keeps the panel at its slid-down position once the 250 ms end, instead of
		// snapping back into view.
		layerDismissAnimation.setFillAfter(true);
		activity.animLayer.setVisibility(View.VISIBLE);
		activity.animLayer.startAnimation(layerDismissAnimation);
		
		activity.backgroundAnimation = new AlphaAnimation(0.3f, 0.01f);
		activity.backgroundAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.backgroundAnimation.setDuration(250);
		activity.backgroundAnimation.setFillAfter(true);
		activity.backgroundAnimation.setAnimationListener(new ConfirmDismissAnimationListener(this));
		activity.animBg.setVisibility(View.VISIBLE);
		activity.animBg.startAnimation(activity.backgroundAnimation);
	}
}
