/*
 * Runnable that shows a toast with the sfl_setting_appupdate_manual_errsrv string. Unlike
 * ShowLatestVersionRunnable, it has no hide callback to call.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.Context;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;

class ShowServerErrorRunnable implements Runnable {
	final AppUpdateManager manager;
	private final Context context;

	ShowServerErrorRunnable(AppUpdateManager appupdatemanager, Context context)	{
		manager = appupdatemanager;
		this.context = context;
	}

	@Override
	public void run() {
		ToastHelper.getInstance().show(
				context.getString(SafelineStringIds.sfl_setting_appupdate_manual_errsrv));
	}
}
