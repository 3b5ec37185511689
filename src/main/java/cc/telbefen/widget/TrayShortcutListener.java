/*
 * Forwards one tray's shortcut changes and removals to the group's ItemListener, adding the tray
 * index fixed at construction. The listener is looked up on every call, so one set later still
 * receives events; while none is set, events are dropped.
 */
package cc.telbefen.widget;

import java.util.List;

import cc.telbefen.item.Shortcut;

class TrayShortcutListener implements OnShortcutsChangedListener {
    private final int trayIndex;
    final ShortcutTrayGroup group;

    TrayShortcutListener(ShortcutTrayGroup group, int trayIndex) {
        this.group = group;
        this.trayIndex = trayIndex;
    }

    @Override
    public void onShortcutsChanged(List<Shortcut> shortcuts) {
        if (group.trayChangedListener != null) {
            group.trayChangedListener.onItemsChanged(trayIndex, shortcuts);
        }
    }

    @Override
    public void onShortcutRemoved(Shortcut shortcut, List<Shortcut> left) {
        if (group.trayChangedListener != null) {
            group.trayChangedListener.onItemRemoved(trayIndex, shortcut, left);
        }
    }
}
