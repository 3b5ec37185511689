/*
 * Receives single-shortcut refreshes from ProviderSection, either plain or with caption text.
 */
package cc.telbefen.section;

import cc.telbefen.item.Shortcut;

public interface ItemUpdateListener {
    void onItemUpdated(Shortcut item);
    void onItemUpdatedWithText(Shortcut item, String text);
}
