package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.idle.IdleListener;
import com.evrovan.safeline.core.idle.IdleTask;
import com.evrovan.safeline.framework.scheduler.ScheduledTask;

/**
 * Runs the normal update check at most once per interval while the device is idle.
 */
public class AppUpdateScheduler extends ScheduledTask implements IdleListener {
	public AppUpdateScheduler() {
	}

	@Override
	public void onProgress(int i, int j) {
		// Any progress counts as a check and pushes the next one back a full interval.
		saveLastUpdateTime(System.currentTimeMillis());
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void checkPeriodically(IdleTask idleTask) {
		if (isEnabled() && idleTask.isIdle()) {
			long l = System.currentTimeMillis();
			long l1 = PreferenceHelper.getInstance().getLong("last_app_update_time", 0L);
			// With no stored time, the first call only records now, so the first check waits a
			// full interval.
			if (l1 == 0L) {
				saveLastUpdateTime(l);
			} else {
				long l2;
				if (DebugSwitches.isNetDebugEnabled())
					l2 = 10000L;
				else
					l2 = 0x5265c00L;
				if (l - l1 >= l2) {
					saveLastUpdateTime(l);
					AppUpdateManager.getInstance().checkUpdate(UpdateType.NORMAL, null);
				}
			}
		}
	}

	public void saveLastUpdateTime(long l) {
		PreferenceHelper.getInstance().putLong("last_app_update_time", l);
	}

	@Override
	public void checkOnFirstStart(IdleTask idleTask) {
		// A missing first-start time defaults to now, which makes the elapsed time zero and skips
		// the check.
		long l2 = PreferenceHelper.getInstance().getLong("key_app_first_start_time", System.currentTimeMillis());
		// Checks start only after 3 days (259,200,000 ms), or 10 minutes in debug mode.
		if (System.currentTimeMillis() - l2 > (DebugSwitches.isNetDebugEnabled()? 600000L : 259200000L)) {
			checkPeriodically(idleTask);
		}
	}
}
