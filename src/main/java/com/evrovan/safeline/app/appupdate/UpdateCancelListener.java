/*
 * Only raises the manager's cancelled flag. The running check reads that flag later and acts on
 * it, so nothing is interrupted here.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.DialogInterface;

/**
 * Cancelling the check's loading dialog drops the check's answer and stops a download.
 */
class UpdateCancelListener implements DialogInterface.OnCancelListener {
	final AppUpdateManager manager;

	UpdateCancelListener(AppUpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		manager.cancelled = true;
	}
}
