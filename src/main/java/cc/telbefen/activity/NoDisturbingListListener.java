/*
 * Saves the apps chosen on the no-disturbing screen into the white-list store and logs an edit
 * event each time the choice changes.
 */
package cc.telbefen.activity;

import cc.telbefen.db.WhiteListDao;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.chooser.ChosenItemsListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

class NoDisturbingListListener implements ChosenItemsListener {
    final NoDisturbingSettingActivity activity;

    NoDisturbingListListener(NoDisturbingSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsChanged(LinkedHashSet<String> chosen) {
        // An empty choice clears the store rather than replacing it with an empty list. Otherwise
        // the set is copied to a list in its insertion order.
        if (chosen.size() == 0){
            WhiteListDao.getInstance().clear();
        }else{
            WhiteListDao.getInstance().replaceAll(new ArrayList<String>(chosen));
        }

        EventTracker.trackEvent("event_id_edit_no_disturbing_list");
    }
}
