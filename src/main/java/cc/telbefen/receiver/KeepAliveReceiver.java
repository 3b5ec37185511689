/*
 * Broadcast handler that runs three throttled checks once AppController is ready. Each check
 * stores a timestamp in AppPreferences. It runs again when its interval has passed, or when the
 * stored time lies in the future, for example after the clock was set back. The time is written
 * before the work, so a check that then fails waits for the next interval.
 */
package cc.telbefen.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cc.telbefen.data.AppController;
import cc.telbefen.data.UpdateChecker;
import cc.telbefen.section.HomeSection;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;
import cc.telbefen.util.PhoneModelUtils;

/**
 * Runs the weekly guidance check, the daily permission report and the periodic update check.
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the controller is not ready yet, the checks are deferred to a listener that runs them
        // once readiness is signalled.
        if (AppController.INSTANCE.isReady()) {
            runPeriodicChecks();
        } else {
            AppController.INSTANCE.addListener(new KeepAliveOnReady(this));
        }
    }

    final void runPeriodicChecks() {
        long lastRemindTs = AppPreferences.getNotificationPermissionRemindTs();
        // Weekly gate: a stored time 8 days ago gives 8 * 86,400,000 ms, which is at least the 7 *
        // 86,400,000 ms limit, so the reminder runs; 6 days would skip it.
        if (System.currentTimeMillis() < lastRemindTs
                || (System.currentTimeMillis() - lastRemindTs) >= AlarmManager.INTERVAL_DAY * 7) {
            AppPreferences.setNotificationPermissionRemindTs(System.currentTimeMillis());
            boolean isPermissionGranted;
            // From KitKat on, the notification listener is the required permission; older releases
            // check the accessibility service instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isPermissionGranted = PhoneModelUtils.isNotificationListenerEnabled();
            } else {
                isPermissionGranted = PhoneModelUtils.isAccessibilityServiceEnabled();
            }

            if (!isPermissionGranted) {
                // Removing before adding leaves a single guidance item instead of piling up one
                // per week.
                HomeSection.instance.removeGuidanceItem();
                HomeSection.instance.addGuidanceItem();
            }
        }

        long lastCheckTs = AppPreferences.getDailyCheckTimestamp();
        if (System.currentTimeMillis() < lastCheckTs
                || System.currentTimeMillis() - lastCheckTs >= AlarmManager.INTERVAL_DAY) {
            AppPreferences.setDailyCheckTimestamp(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                EventTracker.trackEventWithKeyValue("event_id_daily_check_accessibility",
                                                    "event_param_daily_check_accessibility_result",
                                                    PhoneModelUtils.isAccessibilityServiceEnabled() ? "enabled" :
                                                            "disabled");
            } else {
                EventTracker.trackEventWithKeyValue("event_id_daily_check_notification",
                                                    "event_param_daily_check_notification_result",
                                                    PhoneModelUtils.isNotificationListenerEnabled() ? "enabled" :
                                                            "disabled");
            }
        }

        //Auto check update.
        long lastUpdateCheckTs = AppPreferences.getVersionUpdateCheckTs();
        // The interval comes from preferences, so its length is set elsewhere; passing it
        // registers a fresh UpdateCheckCallback with UpdateChecker.
        if (System.currentTimeMillis() < lastUpdateCheckTs
                || System.currentTimeMillis() - lastUpdateCheckTs >= AppPreferences.getVersionUpdateCheckInterval()) {
            AppPreferences.setVersionUpdateCheckTs(System.currentTimeMillis());
            UpdateChecker.INSTANCE.addUpdateListener(new UpdateCheckCallback(this));
        }
    }
}
