/*
 * Thin wrapper over the support library's LocalBroadcastManager, bound to the shared instance for
 * the given context. A receiver should be unregistered through here when done, since the manager
 * holds it until then.
 */
package com.evrovan.safeline.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The call blocker's in-app broadcast bus: intents sent here reach only the receivers registered
 * here, never other apps.
 */
public class BroadcastCenter {

    private final LocalBroadcastManager manager;

    public BroadcastCenter(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * Delivered later on the UI thread, to every receiver whose filter matches.
     */
    public boolean send(Intent intent) {
        // True when at least one receiver matched.
        return manager.sendBroadcast(intent);
    }
}
