/*
 * Handles the add-items chooser for one tab. Confirm closes the chooser, adds the checked items to
 * that tab's section and logs "confirm". Dismiss closes the chooser and logs "cancel". Both map
 * the tab type to the same event and parameter names, so confirms and cancels for a tab are logged
 * under one event and differ only in the value.
 */
package cc.telbefen;

import android.text.TextUtils;

import cc.telbefen.section.BaseSection;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.chooser.ChooserEventListener;

import java.util.LinkedHashSet;

class TabAddDialogListener implements ChooserEventListener {

    final OverlayController owner;
    /**
     * The section that receives the checked items on confirm.
     */
    private final BaseSection tabAdapter;
    /**
     * Selects the event names: types 1 to 4 are known, and any other value still adds the items
     * but logs nothing.
     */
    private final int tabType;

    TabAddDialogListener(OverlayController owner, BaseSection tabAdapter, int tabType) {
        this.owner = owner;
        this.tabAdapter = tabAdapter;
        this.tabType = tabType;
    }

    @Override
    public void onConfirm(LinkedHashSet<String> checkedItems) {
        // The chooser is hidden before the items are added, so it closes even if adding them takes
        // time.
        owner.hideChooser();
        // The LinkedHashSet keeps its insertion order and holds no duplicates when the items reach
        // the section.
        tabAdapter.addItems(checkedItems);

        // Both names stay null for an unknown type such as 0. TextUtils.isEmpty treats null as
        // empty, so the guard below then skips logging.
        String eventId = null;
        String eventParam = null;
        if (2 == tabType) {
            eventId = "event_id_tools_tab_add_dialog_dismiss";
            eventParam = "event_param_tools_tab_add_dialog_dismiss_result";
        } else if (1 == tabType) {
            eventId = "event_id_mostly_app_tab_add_dialog_dismiss";
            eventParam = "event_param_mostly_app_tab_add_dialog_dismiss_result";
        } else if (4 == tabType) {
            eventId = "event_id_customized_tab_add_dialog_dismiss";
            eventParam = "event_param_customized_tab_add_dialog_dismiss_result";
        } else if (3 == tabType) {
            eventId = "event_id_top_contact_tab_add_dialog_dismiss";
            eventParam = "event_param_top_contact_tab_add_dialog_dismiss_result";
        }
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventParam)) {
            EventTracker.trackEventWithKeyValue(eventId, eventParam, "confirm");
        }
    }

    @Override
    public void onDismiss() {
        // Dismiss adds nothing to the section; it only closes the chooser.
        owner.hideChooser();

        String eventId = null;
        String eventParam = null;
        if (2 == tabType) {
            eventId = "event_id_tools_tab_add_dialog_dismiss";
            eventParam = "event_param_tools_tab_add_dialog_dismiss_result";
        } else if (1 == tabType) {
            eventId = "event_id_mostly_app_tab_add_dialog_dismiss";
            eventParam = "event_param_mostly_app_tab_add_dialog_dismiss_result";
        } else if (4 == tabType) {
            eventId = "event_id_customized_tab_add_dialog_dismiss";
            eventParam = "event_param_customized_tab_add_dialog_dismiss_result";
        } else if (3 == tabType) {
            eventId = "event_id_top_contact_tab_add_dialog_dismiss";
            eventParam = "event_param_top_contact_tab_add_dialog_dismiss_result";
        }
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventParam)) {
            // Logged under the same event and parameter as confirm, with the value "cancel".
            EventTracker.trackEventWithKeyValue(eventId, eventParam, "cancel");
        }
    }
}
