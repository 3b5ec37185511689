/*
 * Handles the contact chooser result: confirm turns the picked rows into shortcuts, saves them,
 * closes the chooser and logs how many there are; cancel only closes it.
 */
package cc.telbefen;

import cc.telbefen.item.Shortcut;
import cc.telbefen.section.ShortcutSection;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.DataCallback;

import java.util.List;
import java.util.Map;

class TopContactsCallback implements DataCallback {

    final OverlayController owner;
    private final ShortcutSection contactAdapter;

    TopContactsCallback(OverlayController owner, ShortcutSection contactAdapter) {
        this.owner = owner;
        this.contactAdapter = contactAdapter;
    }

    @Override
    public void onConfirm(List<Map<String, String>> data) {
        // The rows are parsed and saved before the chooser closes; the logged count is the parsed
        // size as text, e.g. "5" for five contacts.
        List<Shortcut> contacts = contactAdapter.parseShortcuts(data);
        contactAdapter.saveItems(contacts);
        owner.hideContactChooser();
        EventTracker.trackEventWithKeyValue("event_id_become_top_contact_contact", "event_param_top_contact_count", contacts.size() + "");
    }

    @Override
    public void onCancel() {
        // Saved contacts are left unchanged on cancel.
        owner.hideContactChooser();
    }
}
