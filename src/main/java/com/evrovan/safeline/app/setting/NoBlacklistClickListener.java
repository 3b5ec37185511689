/*
 * Click handler for the no-blacklist choice on the notification settings screen: it stores system
 * notification type 2, refreshes the shown selection, then closes the screen.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class NoBlacklistClickListener implements View.OnClickListener {

    final SettingNotificationActivity activity;

    NoBlacklistClickListener(SettingNotificationActivity settingnotificationactivity) {
        activity = settingnotificationactivity;
    }

    /**
     * Stores type 2 before calling finish(), so the broadcast that finish() sends comes after the
     * new setting is stored.
     */
    public void onClick(View view) {
        SettingPrefs.setSystemNotificationType(2);
        activity.refreshSelection();
        activity.finish();
    }
}
