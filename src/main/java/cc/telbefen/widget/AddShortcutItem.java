/*
 * Supplies the tray's add button as a Shortcut that shows a fixed add icon, has no badge, and
 * reports its clicks to the tray.
 */
package cc.telbefen.widget;

import android.graphics.drawable.Drawable;

import cc.telbefen.R;
import cc.telbefen.item.Shortcut;

class AddShortcutItem extends Shortcut {

    final ShortcutTray tray;


    AddShortcutItem(ShortcutTray tray, String name, String key) {
        super(name, key);
        this.tray = tray;
    }


    /**
     * Leaves edit mode first, which rebuilds the tray's views, then notifies the tray click
     * listener if one is set.
     */
    @Override
    public void onClick() {
        tray.exitEditMode();
        if (tray.trayClickListener != null) {
            tray.trayClickListener.onTrayClicked();
        }
    }


    @Override
    public Drawable getIcon() {
        return tray.getResources().getDrawable(R.drawable.swipedial_add_btn);
    }


    @Override
    public Drawable getBadgeIcon() {
        return null;
    }

}
