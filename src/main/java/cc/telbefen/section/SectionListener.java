/*
 * Receives a section and a fresh copy of its items after each update.
 */
package cc.telbefen.section;

import cc.telbefen.item.Shortcut;

import java.util.List;

public interface SectionListener {
    void onSectionUpdated(BaseSection section, List<Shortcut> items);
}
