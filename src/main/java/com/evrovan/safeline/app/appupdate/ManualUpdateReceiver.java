/*
 * Handles the manual-update dialog's broadcast buttons. "manual_ok_click" applies the update held
 * by the manager, "manual_cancel_click" only logs, and any other action is ignored.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrovan.safeline.app.util.ActionLogger;

class ManualUpdateReceiver extends BroadcastReceiver {
	final AppUpdateManager manager;

	ManualUpdateReceiver(AppUpdateManager manager_) {
		manager = manager_;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(TextUtils.equals(intent.getAction(), "manual_ok_click")) {
			// currentInfo and listener are read when the broadcast arrives, so they reflect
			// whatever the manager last stored.
			manager.applyManualUpdate(manager.currentInfo, manager.listener);
		}
		else if(TextUtils.equals(intent.getAction(), "manual_cancel_click")) {
			ActionLogger.log("SledogApplication", "SettingActivity.onCancel()");
		}
	}	
}
