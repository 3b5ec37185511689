/*
 * Runnable that hides the update UI through its callback and then shows a toast with the
 * sfl_setting_appupdate_manual_errlatest string.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.Context;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;

class ShowLatestVersionRunnable implements Runnable {
	final AppUpdateManager manager;
	private final UpdateHideCallback listener;
	private final Context context;

	ShowLatestVersionRunnable(AppUpdateManager appupdatemanager, UpdateHideCallback listener, Context context) {
		manager = appupdatemanager;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void run() {
		// Called without a null check, so the callback passed in must not be null.
		listener.onHide();
		ToastHelper.getInstance().show(
				context.getString(SafelineStringIds.sfl_setting_appupdate_manual_errlatest));
	}
}
