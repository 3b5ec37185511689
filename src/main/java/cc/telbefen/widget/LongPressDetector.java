/*
 * Times a press on a tray item by polling every 20 ms. Once enough time has built up, it locks the
 * item for dragging, vibrates and enters edit mode.
 */
package cc.telbefen.widget;

public class LongPressDetector implements Runnable {

    final ShortcutTray tray;

    private ShortcutHolder pendingItem;
    private int pressDuration;


    protected LongPressDetector(ShortcutTray tray) {
        this.tray = tray;
        pressDuration = 0;
    }


    @Override
    public void run() {
        if (pendingItem != null) {
            // A fresh press locks on the 26th run, about 520 ms in. In edit mode the count starts
            // at 250, so the press locks on the 14th run, about 280 ms in.
            if (pressDuration >= 500) {
                tray.setShortcutLocked(pendingItem);
                // Stops the parent from taking the touch stream while the item is dragged.
                tray.getParent().requestDisallowInterceptTouchEvent(true);
                tray.vibrator.vibrate(100);
                if (!tray.editMode) {
                    tray.enterEditMode();
                }
            } else {
                pressDuration += 20;
                tray.postDelayed(this, 20);
            }
        }
    }


    /**
     * Undoes a press or drag: removes the pending poll, lets the parent intercept again, and
     * restores the dragged item's scale and alpha.
     */
    void cancelPress() {
        tray.removeCallbacks(this);
        tray.getParent().requestDisallowInterceptTouchEvent(false);
        tray.unlockShortcut();
        pendingItem = null;
        pressDuration = 0;
    }


    void startPress(ShortcutHolder item) {
        if (item != null) {
            pendingItem = item;
            if (tray.editMode) {
                pressDuration = 250;
                tray.postDelayed(this, 20);
            } else {
                pressDuration = 0;
                tray.postDelayed(this, 20);
            }
        }
    }

}
