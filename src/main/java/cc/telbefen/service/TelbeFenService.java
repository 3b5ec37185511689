package cc.telbefen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by AppController so the process that owns the tray's windows stays alive.
 */
public class TelbeFenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
