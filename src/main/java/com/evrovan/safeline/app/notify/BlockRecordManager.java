/*
 * Builds status-bar notifications and posts them through the system NotificationManager, using the
 * application context that ServiceLocator holds. Blocked and hidden calls share id 1, missed calls
 * use id 2, and the update notice has its own fixed id, so each new post replaces the earlier one
 * of its kind. Blocked, hidden and missed notices all go through show. It fills a custom
 * RemoteViews layout with a title, a text and the current time, then attaches the tap intent.
 */
package com.evrovan.safeline.app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.blocklist.BlockCallListActivity;
import com.evrovan.safeline.app.blocklist.CallPhoneActivity;
import com.evrovan.safeline.core.service.ServiceLocator;

import java.util.Date;

/**
 * Notifications of blocked and missed calls; EXTRA_FROM_BLOCK_CLICK marks the blocked-call list
 * opened from one. Each kind has one notification, showing the latest call.
 */
public class BlockRecordManager {

    public static final String EXTRA_FROM_BLOCK_CLICK = "extra_from_block_click";

    /**
     * Tells that the update to the version (build) is downloaded; a tap opens the install intent.
     */
    public void notifyUpdate(String version, String build, Intent installIntent) {
        // Request code 0 with FLAG_UPDATE_CURRENT lets a newer install intent replace the extras
        // of the pending one, and auto-cancel removes the notice once it is tapped.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(SafelineDrawableIds.sfl_set_icon_notification)
                .setContentTitle(context.getString(SafelineStringIds.sfl_setting_appupdate_auto_findnew, version, build))
                .setContentText(context.getString(SafelineStringIds.sfl_setting_appupdate_auto_findnew_update))
                .setContentIntent(PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0x0600, notification);
    }

    /**
     * Field initializers run at construction, before any method, even though this one is declared
     * below notifyUpdate; it takes whatever context ServiceLocator holds at that moment.
     */
    private final Context context = ServiceLocator.getInstance().getContext();

    /**
     * The caller's name or number; a tap opens the blocked-call list.
     */
    public void notifyBlockedCall(String caller) {
        show(1, SafelineLayoutIds.sfl_block_call_notify_layout, SafelineStringIds.sfl_call_blocked_by_safeline, caller,
                new Intent(context, BlockCallListActivity.class).putExtra(EXTRA_FROM_BLOCK_CLICK, true));
    }

    public void notifyHiddenCall() {
        // A hidden caller reuses the blocked-call notice with the localized hidden-number label as
        // its text, so it replaces, and is replaced by, ordinary blocked-call notices.
        notifyBlockedCall(context.getString(SafelineStringIds.sfl_callblocker_hidden_number));
    }

    /**
     * A tap calls the number back.
     */
    public void notifyMissedCall(String name, String number) {
        // Example: a null or empty name with number "5551234" shows "5551234"; the number always
        // travels in the call_number extra, whatever text is shown.
        show(2, SafelineLayoutIds.sfl_missed_call_notify_layout, SafelineStringIds.sfl_one_missed_call,
                TextUtils.isEmpty(name) ? number : name,
                new Intent(context, CallPhoneActivity.class).putExtra("call_number", number));
    }

    /**
     * The id serves as both the notification id and the PendingIntent request code, so ids 1 and 2
     * keep separate pending intents; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
     */
    private void show(int id, int layout, int title, String text, Intent tap) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setTextViewText(SafelineViewIds.sfl_tv_notify_title, context.getString(title));
        views.setTextViewText(SafelineViewIds.sfl_tv_notify_context, text);
        // The time is formatted in the device's 12- or 24-hour style and is taken when the notice
        // is posted.
        views.setTextViewText(SafelineViewIds.sfl_tv_notify_time, DateFormat.getTimeFormat(context).format(new Date()));
        // The tap intent is started from a notification, outside any activity task, so it needs a
        // new task.
        tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(SafelineDrawableIds.sfl_block_icon_blocked_calls)
                .setContentTitle(context.getString(title))
                .setContentText(text)
                .setContent(views)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
