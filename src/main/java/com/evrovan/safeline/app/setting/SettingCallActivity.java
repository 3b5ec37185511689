/*
 * Binds two switch rows to SettingPrefs: each row starts from the stored value and, when toggled,
 * writes the negation of wasChecked back.
 */
package com.evrovan.safeline.app.setting;

import android.app.Activity;
import android.os.Bundle;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.widget.SettingItemView;
import com.evrovan.safeline.app.widget.SlideSwitchListener;
import com.evrovan.safeline.app.widget.SlideSwitchView;

/**
 * Call settings: offer to tag strangers after their calls, and show the caller identity window.
 */
public class SettingCallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_setting_call_activity_layout);
        ((SettingItemView) findViewById(SafelineViewIds.sfl_call_setting_tagbox_stranger_calls)).setItem(0,
                SettingPrefs.isMarkStrangerEnabled(), getString(SafelineStringIds.sfl_call_setting_tagbox_title),
                getString(SafelineStringIds.sfl_call_setting_tagbox_stranger_calls_tags), new SlideSwitchListener() {
                    @Override
                    public void onSwitchChanged(SlideSwitchView view, boolean wasChecked) {
                        // The listener gets the state from before the toggle, so the new state is
                        // its negation; for example, wasChecked true stores false. The stored
                        // preference is the only state kept.
                        SettingPrefs.setMarkStrangerEnabled(!wasChecked);
                    }
                });
        ((SettingItemView) findViewById(SafelineViewIds.sfl_call_setting_pop_number_indentity)).setItem(0,
                SettingPrefs.isPopupIdentityDialogEnabled(), getString(SafelineStringIds.sfl_call_setting_popup_identity_dialog),
                null, new SlideSwitchListener() {
                    @Override
                    public void onSwitchChanged(SlideSwitchView view, boolean wasChecked) {
                        // Same inversion as the stranger-tag switch, so a switch that was off
                        // stores true; this row passes null in place of a second text.
                        SettingPrefs.setPopupIdentityDialogEnabled(!wasChecked);
                    }
                });
    }
}
