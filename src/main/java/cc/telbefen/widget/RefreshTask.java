/*
 * Runnable that updates the tray through OverlayController, but only while AppPreferences reports
 * the feature enabled.
 */
package cc.telbefen.widget;

import cc.telbefen.OverlayController;
import cc.telbefen.util.AppPreferences;

class RefreshTask implements Runnable {

    final SlidePanel panel;

    RefreshTask(SlidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (AppPreferences.isTelbeFenEnabled()) {
            OverlayController.INSTANCE.updateTray();
        }
    }
}
