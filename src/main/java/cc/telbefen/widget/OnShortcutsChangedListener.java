/*
 * Receives the tray's shortcut list after a reorder or a removal.
 */
package cc.telbefen.widget;

import java.util.List;

import cc.telbefen.item.Shortcut;

interface OnShortcutsChangedListener {
    void onShortcutsChanged(List<Shortcut> items);
    void onShortcutRemoved(Shortcut item, List<Shortcut> items);
}
