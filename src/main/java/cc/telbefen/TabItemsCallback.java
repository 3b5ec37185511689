/*
 * Sends tray item edits back to the matching section: reordered lists are saved, and removals are
 * passed on and then saved. The type number selects both the section and the delete event.
 */
package cc.telbefen;

import cc.telbefen.item.Shortcut;
import cc.telbefen.section.BaseSection;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.ItemListener;

import java.util.List;

class TabItemsCallback implements ItemListener {

    final OverlayController owner;

    TabItemsCallback(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsChanged(int type, List<Shortcut> items) {
        // getSection can return null for a type with no section; the change is then not saved.
        BaseSection adapter = owner.getSection(type);
        if (adapter != null) {
            adapter.saveItems(items);
        }
    }

    @Override
    public void onItemRemoved(int type, Shortcut item, List<Shortcut> items) {
        BaseSection adapter = owner.getSection(type);
        if (adapter != null) {
            // The removed item is given to the section first, then the remaining list is saved, so
            // the section sees both the removal and the list left after it.
            adapter.removeItem(item);
            adapter.saveItems(items);

            // Delete events are logged only for types 1 to 4, and only when a section was found.
            if (2 == type) {
                EventTracker.trackEvent("event_id_click_tools_delete_button");
            } else if (1 == type) {
                EventTracker.trackEvent("event_id_click_mostly_app_delete_button");
            } else if (4 == type) {
                EventTracker.trackEvent("event_id_click_customized_app_delete_button");
            } else if (3 == type) {
                EventTracker.trackEvent("event_id_click_top_contact_delete_button");
            }
        }
    }
}
