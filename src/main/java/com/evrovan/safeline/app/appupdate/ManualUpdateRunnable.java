/*
 * Runnable that, when run, calls the manager's fetchManualUpdate with the context and hide
 * callback captured at construction.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.Context;

class ManualUpdateRunnable implements Runnable {	
	final AppUpdateManager manager;
	private final Context context;
	private final UpdateHideCallback listener;

	ManualUpdateRunnable(AppUpdateManager appupdatemanager, Context context, UpdateHideCallback listener) {
		manager = appupdatemanager;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void run() {
		manager.fetchManualUpdate(context, listener);
	}
}
