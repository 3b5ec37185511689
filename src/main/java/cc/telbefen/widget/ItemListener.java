package cc.telbefen.widget;

import cc.telbefen.item.Shortcut;

import java.util.List;

/**
 * Notified when one shortcut is added or when a whole type's list changes.
 */
public interface ItemListener {
    void onItemAdded(int index, Shortcut shortcut, List<Shortcut> shortcuts);

    void onItemsChanged(int shortcutType, List<Shortcut> shortcuts);
}
