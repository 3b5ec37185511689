/*
 * Update-check task: it reads the app-update request config from StartupInfo and hands it to its
 * download task. The fetch, parse and any download all happen inside fetchUpdateInfo.
 */
package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.app.startup.StartupInfo;
import com.evrovan.safeline.framework.network.RequestParams;

class AppUpdateCheckTask extends AppUpdateTask {
	final AppUpdateManager manager;

	AppUpdateCheckTask(AppUpdateManager appupdatemanager, UpdateType updatetype, AppUpdateListener appupdatelistener,
					   UpdateCallback updateCallback, int appId) {
		super(updatetype, appupdatelistener, updateCallback, appId);
		manager = appupdatemanager;
	}

	@Override
	protected Boolean doInBackground() {
		return fetchUpdateInfo();
	}

	protected Boolean fetchUpdateInfo() {
		StartupInfo startupinfo = StartupInfo.getInstance();
		RequestParams checkparams = startupinfo.getConfig(startupinfo.appUpdateKey).toRequestParams();

		getDownloadTask().fetchAndParse(checkparams);
		// Always true, whether or not JSON arrived or the APK downloaded, so this result carries
		// no outcome.
		return Boolean.valueOf(true);
	}
}
