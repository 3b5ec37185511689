/*
 * Marks the choice before dismissing, because finish() reads okClicked when the closing slide
 * ends.
 */
package com.evrovan.safeline.app.appupdate;

import android.view.View;

/**
 * Update: finish() sends the confirm action when okClicked is set.
 */
class OkClickListener implements View.OnClickListener {
	final ManualUpdateDialog dialog;

	OkClickListener(ManualUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.okClicked = true;
		dialog.dismissWithAnimation();
	}
}
