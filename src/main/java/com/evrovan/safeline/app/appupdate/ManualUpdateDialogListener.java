/*
 * Dialog listener that only keeps the AppUpdateManager it was given and adds no behaviour of its
 * own.
 */
package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.app.widget.dialogs.DialogListener;

class ManualUpdateDialogListener implements DialogListener {
	final AppUpdateManager manager;

	ManualUpdateDialogListener(AppUpdateManager appupdatemanager) {
		manager = appupdatemanager;
	}

}
