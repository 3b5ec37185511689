/*
 * onStartCommand schedules an inexact repeating RTC alarm that broadcasts to KeepAliveReceiver,
 * first now and then about every twelve hours, and asks to be restarted if killed. RTC alarms do
 * not wake a sleeping device, and binding is not offered.
 */
package cc.telbefen.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cc.telbefen.receiver.KeepAliveReceiver;

/**
 * Started by AppController so the process that owns the tray's windows stays alive. It wakes
 * KeepAliveReceiver twice a day for its periodic checks.
 */
public class TelbeFenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start uses the same request code and intent, so a repeated start replaces the alarm
        // instead of adding one.
        PendingIntent checks = PendingIntent.getBroadcast(this, 0, new Intent(this, KeepAliveReceiver.class),
                0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_DAY, checks);
        // START_STICKY has the system recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
