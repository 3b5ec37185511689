/*
 * Detects that the app's build number has risen since the last stored build, saves the new build,
 * reports the upgrade and notifies the registered listeners. Listeners must be added before
 * checkUpgrade runs. After a detected upgrade the listener list is cleared and the stored build is
 * raised, so a later call on the same object finds no upgrade and notifies nobody.
 */
package com.evrovan.safeline.app.startup;

import android.text.TextUtils;
import android.util.Log;

import com.evrovan.safeline.base.runtime.SysUpgradeListener;
import com.evrovan.safeline.app.c.AppBuildInfo;
import com.evrovan.safeline.app.util.ActionLogger;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.PreferenceHelper;

import java.util.ArrayList;

final class SysUpgrader {

	public SysUpgrader(AppBuildInfo config) {
		this.config = config;
	}

	public void addListener(SysUpgradeListener ls) {
		listeners.add(ls);
	}

	/**
	 * Returns 0 when the stored value is missing, empty or not an integer, so a first install (0
	 * below any positive build) counts as an upgrade.
	 */
	private int readLastVersion() {
		int lastVersion = 0;
		String versionStr = PreferenceHelper.getInstance().getString(
				"AppUpdatedService_key_app_last_version", "");
		try {
			if (!TextUtils.isEmpty(versionStr)) {
				lastVersion = Integer.parseInt(versionStr);
			}
		} catch (NumberFormatException e) {
		}
		return lastVersion;
	}

	public boolean checkUpgrade() {
		int oldBuild = readLastVersion();
		int buildNumber = config.getBuildNumber();
		ActionLogger.log("SysUpgrader.checkSysUpgrade()" + buildNumber + ",oldBuild" + oldBuild);
		if (oldBuild < buildNumber) {
			// 保存最新版本号
			PreferenceHelper.getInstance()
					.putString("AppUpdatedService_key_app_last_version",
							Integer.toString(buildNumber));
			Analytics.getInstance().report("A1_UP");
			// 通知升级
			for (SysUpgradeListener ls : listeners) {
				// Each listener runs inside its own try, so one that throws is only logged and the
				// rest are still notified.
				try {
					ls.onUpgrade(buildNumber, oldBuild);
				} catch (Exception e) {
					Log.e("sys upgrade", e.getMessage(), e);
				}
			}
			listeners.clear();
			return true;
		}
		return false;
	}

	private AppBuildInfo config;
	private ArrayList<SysUpgradeListener> listeners = new ArrayList<SysUpgradeListener>();

}
