/*
 * Pulls notifications out of accessibility events and hands them to the NotificationStore
 * singleton.
 */
package cc.telbefen.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import cc.telbefen.data.NotificationStore;

/**
 * Before Android 4.4 there is no notification listener: notifications reach the tray through
 * accessibility events instead, with the notification's text as its label.
 */
public class TelbeFenAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The instanceof test also rejects events whose parcelable data is null.
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED
                && event.getParcelableData() instanceof Notification) {
            Notification notification = (Notification) event.getParcelableData();
            // The event's text parts, joined with spaces, serve as both label and text; a null
            // package name is passed on as the string "null".
            String text = TextUtils.join(" ", event.getText());
            NotificationStore.getInstance().addNotification(text, text, notification.when,
                    notification.contentIntent, String.valueOf(event.getPackageName()));
        }
    }

    @Override
    public void onInterrupt() {
    }
}
