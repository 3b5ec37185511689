package com.evrovan.safeline.app.callblocker;

import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.widget.SlideSwitchView;
import com.evrovan.safeline.app.widget.SlideSwitchListener;

/**
 * Saves the hidden-number switch state and logs it. Nothing is undone if logging fails.
 */
class ConcealSwitchListener implements SlideSwitchListener {
    
    final CallBlockerFragment fragment;

    ConcealSwitchListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchChanged(SlideSwitchView ssv, boolean isSelected) {
        // The stored flag is the opposite of isSelected. The logged value follows the same
        // mapping: selected gives "0", unselected gives "1".
        SettingPrefs.setBlockNullPhoneEnabled(!isSelected);
        String value = isSelected ? "0" : "1";
        Analytics.getInstance().logEventWithValue("block_concealon", value, true);
    }

}
