/*
 * Kills the background processes of other non-system apps and reports roughly how much memory they
 * held. cleanBackgroundProcesses selects the processes, and getTotalMemory sums their PSS through
 * reflective calls to ActivityManager.getProcessMemoryInfo and MemoryInfo.getTotalPss. Only after
 * that sum are the packages killed. The reflected Method objects are cached in static fields
 * shared by all calls.
 */
package cc.telbefen.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Debug;

import cc.telbefen.TelbeFenApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessCleaner {

	/**
	 * Each method is resolved on first use and then reused.
	 */
	private static Method totalPssMethod = null;
	private static Method processMemoryInfoMethod = null;

	private static ProcessCleaner instance = null;

	/**
	 * Lazily created singleton. The method is synchronized so that concurrent first calls still
	 * create only one instance.
	 */
	public static synchronized ProcessCleaner getInstance() {
		if (instance == null) {
			instance = new ProcessCleaner();
		}
		return instance;
	}

	/**
	 * Returns bytes: PSS comes in kilobytes, hence the factor 1024. Example: PSS values of 2048
	 * and 1024 kB sum to 3072, which returns 3145728. A null or empty list returns 0, and a failed
	 * memory lookup also contributes 0.
	 */
	public long getTotalMemory(ActivityManager am, ArrayList<Integer> lstPids) {
		if (lstPids == null || lstPids.size() == 0) {
			return 0;
		}
		int[] pids = new int[lstPids.size()];

		for (int i = 0; i < pids.length; i++) {
			pids[i] = lstPids.get(i);
		}

		long totalMemoryUsed = 0;
		try {
			Debug.MemoryInfo[] memInfos = fetchMemoryInfos(am, pids);
			if (memInfos != null && memInfos.length > 0) {
				for (int i = 0; i < memInfos.length; i++) {
					totalMemoryUsed += getTotalPss(memInfos[i]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return totalMemoryUsed * 1024;
	}

	/**
	 * Returns null if the lookup or the invocation throws, and the caller then adds nothing.
	 */
	private Debug.MemoryInfo[] fetchMemoryInfos(ActivityManager am, int[] pids) {
		Debug.MemoryInfo[] memInfos = null;
		try {
			if (processMemoryInfoMethod == null) {
				processMemoryInfoMethod = ActivityManager.class.getMethod("getProcessMemoryInfo", int[].class);
			}

			memInfos = (Debug.MemoryInfo[]) processMemoryInfoMethod.invoke(am, new Object[] { pids });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memInfos;
	}

	/**
	 * Returns 0 on failure, so one unreadable entry does not stop the sum.
	 */
	private int getTotalPss(Debug.MemoryInfo memInfo) {
		int totalPss = 0;
		try {
			if (totalPssMethod == null) {
				totalPssMethod = memInfo.getClass().getMethod("getTotalPss");
			}
			totalPss = (Integer) totalPssMethod.invoke(memInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return totalPss;
	}

	@SuppressWarnings("deprecation")
	public long cleanBackgroundProcesses(Context context) {

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
		ArrayList<Integer> pids = new ArrayList<Integer>();
		ArrayList<String[]> pkgNames = new ArrayList<String[]>();

		if (runningApps != null) {
			for (int i = 0; i < runningApps.size(); i++) {

				RunningAppProcessInfo appProcess = runningApps.get(i);

				// Skips any process whose name contains this app's package name, including its own
				// secondary processes.
				if (appProcess.processName.indexOf(TelbeFenApplication.getInstance().getPackageName()) == -1) {
					// only processes less important than visible ones
					if (appProcess.importance > RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
						// Processes that PackageFilter reports as system apps are left running.
						if (!PackageFilter.getInstance().isSystemApp(appProcess.processName)) {
							pids.add(appProcess.pid);
							pkgNames.add(appProcess.pkgList);
						}
					}
				}
			}
		}
		// Memory is measured before killing, while the selected processes are still running.
		long memoryFreed = getTotalMemory(am, pids);
		for (int index = 0; index < pkgNames.size(); index++) {
			String[] pkgName = pkgNames.get(index);
			for (int i2 = 0; i2 < pkgName.length; i2++) {
				// Kills every package listed for each selected process. killBackgroundProcesses
				// needs the KILL_BACKGROUND_PROCESSES permission.
				am.killBackgroundProcesses(pkgName[i2]);
			}
		}

		return memoryFreed;

	}
}
