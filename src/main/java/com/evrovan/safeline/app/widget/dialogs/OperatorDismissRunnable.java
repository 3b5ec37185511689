/*
 * Runs OperatorDialogActivity's exit animation. The list slides down by its own height while the
 * backdrop fades from 0.3 to 0.01 alpha, both over 250 ms. An OperatorDismissAnimationListener
 * built from this runnable is attached to the backdrop fade.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

class OperatorDismissRunnable implements Runnable {

	final OperatorDialogActivity activity;
	OperatorDismissRunnable(OperatorDialogActivity operatorDialogActivity) {
		activity = operatorDialogActivity;
	}

	@Override
	public void run() {
		// Clearing both views first stops any show animation still in progress before the exit
		// starts.
		activity.itemList.clearAnimation();
		activity.animBg.clearAnimation();
		TranslateAnimation layerDismissAnimation = new TranslateAnimation(0,0,0,activity.itemList.getHeight());
		layerDismissAnimation.setDuration(250);
		// Fill-after holds the list at its slid-down position after the animation ends.
		layerDismissAnimation.setFillAfter(true);
		activity.itemList.setVisibility(View.VISIBLE);
		activity.itemList.startAnimation(layerDismissAnimation);
		
		activity.bgAnimation = new AlphaAnimation(0.3f, 0.01f);
		activity.bgAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.bgAnimation.setDuration(250);
		activity.bgAnimation.setFillAfter(true);
		activity.bgAnimation.setAnimationListener(new OperatorDismissAnimationListener(this));
		activity.animBg.setVisibility(View.VISIBLE);
		activity.animBg.startAnimation(activity.bgAnimation);
	}
}
