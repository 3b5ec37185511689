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
    public void onSwitchChanged(SlideSwitchView ssv, boolean wasChecked) {
        // The stored flag is the opposite of wasChecked. The logged value follows the same
        // mapping: was checked gives "0", was unchecked gives "1".
        SettingPrefs.setBlockNullPhoneEnabled(!wasChecked);
        String value = wasChecked ? "0" : "1";
        Analytics.getInstance().logEventWithValue("block_concealon", value, true);
    }

}
