/*
 * Captures the tray's snapshot bitmap when run; refreshShortcuts posts it after each rebuild.
 */
package cc.telbefen.widget;

class SnapshotTask implements Runnable {

    final ShortcutTray tray;


    SnapshotTask(ShortcutTray tray) {
        this.tray = tray;
    }

    @Override
    public void run() {
        tray.captureSnapshot();
    }

}
