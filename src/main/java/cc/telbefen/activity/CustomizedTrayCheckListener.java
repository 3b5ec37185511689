/*
 * Saves the customized-tray show/hide switch and records an analytics event each time the box is
 * checked or unchecked.
 */
package cc.telbefen.activity;

import android.widget.CompoundButton;

import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

class CustomizedTrayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomizedTraySettingActivity activity;

    CustomizedTrayCheckListener(CustomizedTraySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setCustomizedTabShowed(isChecked);
        // isChecked + "" sends the value as the text "true" or "false".
        EventTracker.trackEventWithKeyValue("event_id_enable_disable_customized_tray",
                "event_param_enable_disable_customized_tray", isChecked + "");
    }
}
