package com.evrovan.safeline.app.appupdate;

import android.view.View;

/**
 * Update: finish() sends the confirm action when cancelClicked is set, so that is the flag set here.
 */
class OkClickListener implements View.OnClickListener {
	final ManualUpdateDialog dialog;

	OkClickListener(ManualUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancelClicked = true;
		dialog.dismissWithAnimation();
	}
}
