/*
 * Runs OperatorDialogActivity's entry animation. The list slides up from one list-height below
 * while the backdrop fades from 0 to 0.3 alpha, both over 250 ms with ease-in-out.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

class OperatorShowRunnable implements Runnable {

	final OperatorDialogActivity activity;
	OperatorShowRunnable(OperatorDialogActivity operatorDialogActivity) {
		activity = operatorDialogActivity;
	}

	@Override
	public void run() {
		activity.itemList.clearAnimation();
		activity.animBg.clearAnimation();
		// The height is 0 if the list is not yet laid out, and the slide then covers no distance.
		TranslateAnimation layerShowAnimation = new TranslateAnimation(0, 0, activity.itemList.getHeight(),0);
		layerShowAnimation.setDuration(250);
		layerShowAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		layerShowAnimation.setFillAfter(true);
		// The listener is attached to the list slide, not the backdrop fade.
		layerShowAnimation.setAnimationListener(new OperatorShowAnimationListener(this));
		// setAnimation attaches the animation to begin on the view's next drawn frame; making the
		// view visible triggers that draw.
		activity.itemList.setAnimation(layerShowAnimation);
		activity.itemList.setVisibility(View.VISIBLE);
		
		activity.bgAnimation = new AlphaAnimation(0,0.3f);
		activity.bgAnimation.setDuration(250);
		activity.bgAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.bgAnimation.setFillAfter(true);
		activity.animBg.setAnimation(activity.bgAnimation);
		activity.animBg.setVisibility(View.VISIBLE);
	}
}
