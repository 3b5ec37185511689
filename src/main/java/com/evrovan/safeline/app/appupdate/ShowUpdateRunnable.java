/*
 * Runnable that, when run, asks the manager to show the manual update dialog for the info and
 * context captured at construction.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.Context;

class ShowUpdateRunnable implements Runnable {	
	final AppUpdateManager manager;
	private final AppUpdateInfo updateInfo;
	private final Context context;

	ShowUpdateRunnable(AppUpdateManager appupdatemanager, AppUpdateInfo appupdateinfo, Context context) {
		manager = appupdatemanager;
		updateInfo = appupdateinfo;
		this.context = context;
	}

	@Override
	public void run() {
		manager.showManualUpdateDialog(updateInfo, context);
	}
}
