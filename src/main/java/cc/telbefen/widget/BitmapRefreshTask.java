/*
 * Re-renders the tray's snapshot bitmap when it is posted after a size or orientation change.
 */
package cc.telbefen.widget;

class BitmapRefreshTask implements Runnable {

    final ShortcutTray tray;


    BitmapRefreshTask(ShortcutTray tray) {
        this.tray = tray;
    }

    @Override
    public void run() {
        tray.captureSnapshot();
    }

}
