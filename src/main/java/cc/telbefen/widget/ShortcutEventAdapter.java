/*
 * Routes item-view events to the tray: a tap runs the shortcut, and an icon tap removes the item
 * when showBadge is set.
 */
package cc.telbefen.widget;

import android.view.View;

public class ShortcutEventAdapter implements ShortcutEventListener {

    final ShortcutTray tray;


    protected ShortcutEventAdapter(ShortcutTray tray) {
        this.tray = tray;
    }


    @Override
    public void onItemClick(View view) {
        ((ShortcutHolder) view.getTag()).shortcut.onClick();
    }


    /**
     * Removal rebuilds the tray and reports the removed shortcut to the change listener. The
     * view's tag must be the ShortcutHolder set in setShortcuts.
     */
    @Override
    public void onIconClick(View view) {
        if (tray.trayAttributes.showBadge) {
            tray.items.remove(view.getTag());
            tray.refreshShortcuts(true, ((ShortcutHolder) view.getTag()).shortcut);
        }
    }

}
