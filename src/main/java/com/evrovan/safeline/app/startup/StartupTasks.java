/*
 * Runs once as the main screen starts. It stores the first-start time only while none is saved,
 * then builds a SysUpgrader from the build info, registers AppUpdateManager as its listener and
 * has it check for an upgrade.
 */
package com.evrovan.safeline.app.startup;

import android.app.Activity;

import com.evrovan.safeline.app.appupdate.AppUpdateManager;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * Start-up work of the main screen: remembers when the call blocker was first opened and records
 * an upgraded build, which drops a saved update answer.
 */
public class StartupTasks {

    /**
     * The activity is not kept; run() needs nothing from it.
     */
    public StartupTasks(Activity activity) {
    }

    public void run() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // A stored 0 counts as unset, so later starts keep the first time written.
        if (prefs.getLong("key_app_first_start_time", 0) == 0) {
            prefs.putLong("key_app_first_start_time", System.currentTimeMillis());
        }
        SysUpgrader upgrader = new SysUpgrader(ServiceLocator.getInstance().getBuildInfo());
        // Registered before checkUpgrade, so AppUpdateManager is already a listener when the check
        // runs.
        upgrader.addListener(AppUpdateManager.getInstance());
        upgrader.checkUpgrade();
    }
}
