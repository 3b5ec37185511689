/*
 * Binds one tray's index, so a click on that tray reports onPageChanged with that index to the
 * group's PageListener, read at click time.
 */
package cc.telbefen.widget;

class TrayClickListener implements OnTrayClickedListener {
    private final int trayIndex;
    final ShortcutTrayGroup group;

    TrayClickListener(ShortcutTrayGroup group, int trayIndex) {
        this.group = group;
        this.trayIndex = trayIndex;
    }

    @Override
    public void onTrayClicked() {
        group.trayClickedListener.onPageChanged(trayIndex);
    }
}
