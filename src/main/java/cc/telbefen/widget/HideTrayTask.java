/*
 * Leaves snapshot mode: it stops drawing the cached bitmap and shows the children again. It then
 * applies any shortcut rebuild that was deferred while the snapshot was shown.
 */
package cc.telbefen.widget;

class HideTrayTask implements Runnable {

    final ShortcutTray tray;


    HideTrayTask(ShortcutTray tray) {
        this.tray = tray;
    }


    @Override
    public void run() {
        tray.setWillNotDraw(true);
        tray.snapshotValid = false;
        tray.showChildren();
        if (tray.shortcutsDirty) {
            tray.refreshShortcuts(false, null);
            tray.shortcutsDirty = false;
        }
    }

}
