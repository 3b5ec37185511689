/*
 * Reacts to the enable switch on the main settings screen. It logs the new state as an analytics
 * event and stores it in preferences. It then either refreshes the overlay tray or hides the slide
 * panels and the bottom bar.
 */
package cc.telbefen.activity;

import android.widget.CompoundButton;

import cc.telbefen.OverlayController;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

class EnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainSettingActivity activity;

    EnableSwitchListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventTracker.trackEventWithKeyValue("event_id_click_enable_disable_button",
            "event_param_enable_disable_button_state",
            isChecked?"checked":"unchecked");
        // Stored before the overlay calls, so the preference already holds the new state when they
        // run.
        AppPreferences.setTelbeFenEnabled(isChecked);

        if (isChecked){
            OverlayController.INSTANCE.updateTray();
        }else{
            OverlayController.INSTANCE.hideSlidePanels();
            OverlayController.INSTANCE.hideBottomBar();
        }
    }
}
