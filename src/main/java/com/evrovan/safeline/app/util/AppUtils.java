/*
 * Checks running processes by exact name.
 */
package com.evrovan.safeline.app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /**
     * Whether a process of the package is running now.
     */
    public static boolean isPackageRunning(Context context, String packageName) {
        // Compares full process names, so a process named like "pkg:remote" does not match "pkg".
        List<ActivityManager.RunningAppProcessInfo> running = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // A null list from the system gives false.
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo process : running) {
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
