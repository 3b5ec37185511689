/*
 * Runs ConfirmDialogActivity's entry animation. The panel slides up from one panel-height below
 * its place while the backdrop fades from 0 to 0.3 alpha, both over 250 ms with an ease-in-out
 * curve.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

class ConfirmShowRunnable implements Runnable {

	final ConfirmDialogActivity activity;
	ConfirmShowRunnable(ConfirmDialogActivity confirmDialogActivity) {
		activity = confirmDialogActivity;
	}

	@Override
	public void run() {
		activity.animLayer.clearAnimation();
		activity.animBg.clearAnimation();
		// If animLayer has not been laid out yet, getHeight() is 0 and the panel appears without
		// visible movement.
		TranslateAnimation layerShowAnimation = new TranslateAnimation(0, 0, activity.animLayer.getHeight(),0);
		layerShowAnimation.setDuration(250);
		layerShowAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		layerShowAnimation.setFillAfter(true);
		// Here the listener goes on the panel slide, whereas the dismiss runnable puts its
		// listener on the backdrop fade.
		layerShowAnimation.setAnimationListener(new ConfirmShowAnimationListener(this));
		// setAnimation attaches the slide so that it starts on the view's next drawn frame, which
		// the visibility change below triggers.
		activity.animLayer.setAnimation(layerShowAnimation);
		activity.animLayer.setVisibility(View.VISIBLE);
		
		activity.backgroundAnimation = new AlphaAnimation(0,0.3f);
		activity.backgroundAnimation.setDuration(250);
		activity.backgroundAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.backgroundAnimation.setFillAfter(true);
		activity.animBg.setAnimation(activity.backgroundAnimation);
		activity.animBg.setVisibility(View.VISIBLE);
	}
}
