package com.evrovan.safeline.app.setting;

import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.widget.SlideSwitchListener;
import com.evrovan.safeline.app.widget.SlideSwitchView;

/**
 * Writes one preference key for each switch on the switch page.
 */
class SwitchChangeListener implements SlideSwitchListener {
    final SwitchActivity activity;

    private final String key;

    SwitchChangeListener(SwitchActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSwitchChanged(SlideSwitchView slideswitchview, boolean wasChecked) {
        // Stores the state after the tap. SwitchActivity reads the same key, defaulting to false.
        PreferenceHelper.getInstance().putBoolean(key, !wasChecked);
    }
}
