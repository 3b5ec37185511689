/*
 * Forwards view clicks to a Shortcut's own onClick; the tray uses it for the add button's layout.
 */
package cc.telbefen.widget;

import android.view.View;

import cc.telbefen.item.Shortcut;

class ShortcutClickListener implements View.OnClickListener {

    final ShortcutTray tray;
    private final Shortcut shortcut;


    ShortcutClickListener(ShortcutTray tray, Shortcut shortcut) {
        this.tray = tray;
        this.shortcut = shortcut;
    }


    @Override
    public void onClick(View view) {
        this.shortcut.onClick();
    }
}
