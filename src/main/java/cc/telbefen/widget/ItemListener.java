package cc.telbefen.widget;

import cc.telbefen.item.Shortcut;

import java.util.List;

/**
 * Notified when one shortcut is removed or when a whole type's list changes.
 */
public interface ItemListener {
    void onItemRemoved(int shortcutType, Shortcut shortcut, List<Shortcut> shortcuts);

    void onItemsChanged(int shortcutType, List<Shortcut> shortcuts);
}
