/*
 * Click handler for the conceal-number choice on the notification settings screen: it stores
 * system notification type 3, refreshes the shown selection, then closes the screen.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class ConcealNumberClickListener implements View.OnClickListener {

    final SettingNotificationActivity activity;

    ConcealNumberClickListener(SettingNotificationActivity settingnotificationactivity) {
        activity = settingnotificationactivity;
    }

    /**
     * Stores type 3 before calling finish(), so the broadcast that finish() sends comes after the
     * new setting is stored.
     */
    public void onClick(View view) {
        SettingPrefs.setSystemNotificationType(3);
        activity.refreshSelection();
        activity.finish();
    }
}
