/*
 * Saves the apps chosen on the notification settings screen as the notification white list in
 * preferences, and logs an edit event on every change.
 */
package cc.telbefen.activity;

import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.chooser.ChosenItemsListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

class NotificationListListener implements ChosenItemsListener {
    final NotificationSettingActivity activity;

    NotificationListListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsChanged(LinkedHashSet<String> chosen) {
        // An empty selection clears the stored list. Otherwise the LinkedHashSet is copied to a
        // list in its insertion order before it is saved.
        if (chosen.size() == 0){
            AppPreferences.clearNotificationWhiteList();
        }else{
            AppPreferences.setNotificationWhiteList(new ArrayList<String>(chosen));
        }

        EventTracker.trackEvent("event_id_edit_notification_list");
    }
}
