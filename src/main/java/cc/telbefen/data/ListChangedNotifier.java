/*
 * Runs on the main handler after removeApp, giving each non-null AppListener its own copy of the
 * monitor's current recent-app list.
 */
package cc.telbefen.data;

import java.util.ArrayList;

class ListChangedNotifier implements Runnable {
    final ForegroundAppMonitor monitor;

    ListChangedNotifier(ForegroundAppMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        for (AppListener listener : this.monitor.listeners) {
            if (listener != null) {
                listener.onAppListChanged(new ArrayList(this.monitor.appList));
            }
        }
    }
}
