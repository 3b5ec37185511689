/*
 * Finishes an AppController update: it refreshes the overlay tray, sets the controller's state to
 * 3 and runs each registered Callback. The listener list is copied first, so a callback can add or
 * remove listeners without disturbing the loop.
 */
package cc.telbefen.data;

import cc.telbefen.OverlayController;

import java.util.ArrayList;

class ListenerNotifyTask implements Runnable {
    final AppController service;

    ListenerNotifyTask(AppController service) {
        this.service = service;
    }

    @Override
    public void run() {
        OverlayController.INSTANCE.updateTray();
        this.service.state = 3;
        for (Callback callback : new ArrayList<Callback>(this.service.listeners)) {
            if (callback != null) {
                callback.run();
            }
        }
    }
}
