/*
 * Click handler for the display-all choice on the notification settings screen: it stores system
 * notification type 1, refreshes the shown selection, then closes the screen.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class DisplayAllClickListener implements View.OnClickListener {

    final SettingNotificationActivity activity;

    DisplayAllClickListener(SettingNotificationActivity settingnotificationactivity) {
        activity = settingnotificationactivity;
    }

    /**
     * Stores type 1 before calling finish(), so the broadcast that finish() sends comes after the
     * new setting is stored.
     */
    public void onClick(View view) {
        SettingPrefs.setSystemNotificationType(1);
        activity.refreshSelection();
        activity.finish();
    }
}
