/*
 * Maps the two screen broadcasts onto ForegroundAppMonitor's disable and enable.
 */
package cc.telbefen.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops foreground-app polling while the screen is off and starts it again when it comes on.
 */
class ScreenReceiver extends BroadcastReceiver {
    final ForegroundAppMonitor monitor;

    ScreenReceiver(ForegroundAppMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screen on and off broadcasts reach only receivers registered at runtime, and any other
        // action is ignored.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            monitor.disable();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            monitor.enable();
        }
    }
}
