/*
 * Handles the Later button of the manual update dialog: it starts the closing animation and leaves
 * okClicked unset.
 */
package com.evrovan.safeline.app.appupdate;

import android.view.View;

/**
 * Later: closes the dialog, which then sends the cancel action.
 */
class CancelClickListener implements View.OnClickListener {
	final ManualUpdateDialog dialog;

	CancelClickListener(ManualUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismissWithAnimation();
	}
}
