/*
 * Shortcut for a stored notification. Its icon comes from the app at path and carries a
 * notification badge. A click logs two tracking events with the label, resets the overlays and
 * asks NotificationStore to open the entry named by notificationId.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.data.NotificationStore;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.EventTracker;

public class NotificationShortcut extends Shortcut {

    /**
     * The constructor leaves this null. It is the key that onClick hands to NotificationStore, so
     * the creator sets it afterwards.
     */
    public String notificationId;

    public NotificationShortcut(String name, String packageName) {
        super(name, packageName);
    }

    @Override
    public void onClick() {
        EventTracker.trackEventWithKeyValue("event_id_click_notification_shortcut_in_recently_tab",
                "event_param_click_notification_shortcut_in_recently_tab", label);
        EventTracker.trackEventWithKeyValue("event_id_click_shortcut_in_recently_used_tab",
                "event_param_the_click_is_notification", label);
        OverlayController.INSTANCE.resetOverlays();
        NotificationStore.getInstance().openNotification(notificationId);
    }

    @Override
    public Drawable getIcon() {
        return ActivityUtils.loadIconByPath(path);
    }

    @Override
    public Drawable getBadgeIcon() {
        return context.getResources().getDrawable(R.drawable.ic_action_notifications_normal);
    }
}
