package com.evrovan.safeline.app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * Notifications of blocked and missed calls; EXTRA_FROM_BLOCK_CLICK marks the blocked-call list
 * opened from one.
 */
public class BlockRecordManager {

    public static final String EXTRA_FROM_BLOCK_CLICK = "extra_from_block_click";

    /**
     * Tells that the update to the version (build) is downloaded; a tap opens the install intent.
     */
    public void notifyUpdate(String version, String build, Intent installIntent) {
        Context context = ServiceLocator.getInstance().getContext();
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(SafelineDrawableIds.sfl_set_icon_notification)
                .setContentTitle(context.getString(SafelineStringIds.sfl_setting_appupdate_auto_findnew, version, build))
                .setContentText(context.getString(SafelineStringIds.sfl_setting_appupdate_auto_findnew_update))
                .setContentIntent(PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0x0600, notification);
    }
}
