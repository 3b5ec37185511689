/*
 * Posted to the main handler by ForegroundAppMonitor.moveToTop. It tells each registered
 * AppListener which package came to the front. When the list was reordered, it also hands each
 * listener its own copy of the recent list.
 */
package cc.telbefen.data;

import java.util.ArrayList;

class AppChangedNotifier implements Runnable {
    final ForegroundAppMonitor monitor;
    private final String packageName;
    private final boolean moved;

    AppChangedNotifier(ForegroundAppMonitor monitor, String packageName, boolean moved) {
        this.monitor = monitor;
        this.packageName = packageName;
        this.moved = moved;
    }

    @Override
    public void run() {
        for (AppListener listener : this.monitor.listeners) {
            if (listener != null) {
                listener.onAppChanged(this.packageName);
                if (this.moved) {
                    // A fresh copy goes to each listener, so one listener changing its list cannot
                    // affect the others or the monitor.
                    listener.onAppListChanged(new ArrayList(this.monitor.appList));
                }
            }
        }
    }
}
