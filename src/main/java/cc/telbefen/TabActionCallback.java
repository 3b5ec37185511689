/*
 * Handles tray page events. Choosing a shortcut arms the panel exit chain. Changing page opens the
 * contact chooser or the generic chooser and logs which tab's add button was pressed.
 */
package cc.telbefen;

import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.PageListener;
import cc.telbefen.widget.ShortcutTrayGroup;

class TabActionCallback implements PageListener {

    final OverlayController owner;

    TabActionCallback(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onShortcutSelected(ShortcutTrayGroup trayGroup) {
        // Each selection registers a new PanelReadyCallback, which plays the exit animation and
        // then calls onTrayDismissed.
        owner.trayView.setOnShortcutSelectedListener(new PanelReadyCallback(this));
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Only index 3 opens the contact chooser. Every other index, including an unknown one, is
        // passed to showChooser as is.
        if (pageIndex == 3) {
            owner.showContactChooser();
        } else {
            owner.showChooser(pageIndex);
        }

        // Only indices 1 to 4 log an event; any other index opens a chooser without logging.
        if (2 == pageIndex) {
            EventTracker.trackEvent("event_id_click_tools_add_button");
        } else if (1 == pageIndex) {
            EventTracker.trackEvent("event_id_click_mostly_app_add_button");
        } else if (3 == pageIndex) {
            EventTracker.trackEvent("event_id_click_top_contact_add_button");
        } else if (4 == pageIndex) {
            EventTracker.trackEvent("event_id_click_customized_app_add_button");
        }
    }
}
