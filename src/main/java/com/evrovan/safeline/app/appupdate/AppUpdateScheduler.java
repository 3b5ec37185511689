/*
 * Decides when automatic update checks run, keeping the time of the last check in preferences
 * under "last_app_update_time". A check starts only when the scheduler is enabled, the idle task
 * reports idle, and the set interval has passed since that time. When no time is stored yet, the
 * first call only records the current time, so the first real check waits a full interval.
 * checkOnFirstStart adds a grace period that starts at the first-start time.
 */
package com.evrovan.safeline.app.appupdate;

import android.text.format.DateUtils;

import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.idle.IdleListener;
import com.evrovan.safeline.core.idle.IdleTask;
import com.evrovan.safeline.framework.scheduler.ScheduledTask;

public class AppUpdateScheduler extends ScheduledTask implements IdleListener {
	public AppUpdateScheduler() {
	}

	@Override
	public void onProgress(int done, int total) {
		// Any progress report counts as a check and pushes the next one a full interval later.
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
			long now = System.currentTimeMillis();
			long lastCheck = PreferenceHelper.getInstance().getLong("last_app_update_time", 0L);
			// 0 is the default for a missing key and means no time has been recorded yet.
			if (lastCheck == 0L) {
				saveLastUpdateTime(now);
			} else {
				long interval;
				// 10 seconds while net debugging is on, otherwise one day.
				if (DebugSwitches.isNetDebugEnabled())
					interval = 10000L;
				else
					interval = DateUtils.DAY_IN_MILLIS;
				if (now - lastCheck >= interval) {
					// Saved before checkUpdate runs, so even a failed check waits a full interval
					// before the next attempt.
					saveLastUpdateTime(now);
					AppUpdateManager.getInstance().checkUpdate(UpdateType.NORMAL, null);
				}
			}
		}
	}

	public void saveLastUpdateTime(long time) {
		PreferenceHelper.getInstance().putLong("last_app_update_time", time);
	}

	@Override
	public void checkOnFirstStart(IdleTask idleTask) {
		// A missing first-start time defaults to now, which makes the difference about 0, so no
		// check happens.
		long firstStart = PreferenceHelper.getInstance().getLong("key_app_first_start_time", System.currentTimeMillis());
		// 600000 ms is 10 minutes in debug, and 259200000 ms is 3 days otherwise.
		if (System.currentTimeMillis() - firstStart > (DebugSwitches.isNetDebugEnabled()? 600000L : 259200000L)) {
			checkPeriodically(idleTask);
		}
	}
}
