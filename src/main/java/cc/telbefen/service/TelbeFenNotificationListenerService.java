/*
 * Each callback forwards one notification event to the NotificationStore singleton, which does the
 * filtering.
 */
package cc.telbefen.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cc.telbefen.data.NotificationStore;

/**
 * Feeds the tray's notification list: each posted notification goes to NotificationStore (which
 * keeps only those of whitelisted apps) with its title as the label and its package, and leaves it
 * again when it is removed.
 */
public class TelbeFenNotificationListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A missing title is passed as null and a missing text as an empty string; the post time
        // becomes the entry's time.
        NotificationStore.getInstance().addNotification(title == null ? null : title.toString(),
                text == null ? "" : text.toString(), sbn.getPostTime(), notification.contentIntent, sbn.getPackageName());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // The package and post time, the same values given to addNotification, identify the entry
        // to remove.
        NotificationStore.getInstance().removeByUpdateTime(sbn.getPackageName(), sbn.getPostTime());
    }
}
