/*
 * Screen with four debug switches, each bound to a boolean preference key. bindSwitchItem finds
 * the SettingItemView and shows the stored value, or false when unset, with a shared icon and the
 * given label. It then attaches a SwitchChangeListener that writes the new state back under the
 * same key.
 */
package com.evrovan.safeline.app.setting;

import android.app.Activity;
import android.os.Bundle;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.widget.SettingItemView;

public class SwitchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_switch_layout);
        // Each call is independent; adding a switch needs only a view id, a label and a new key.
        bindSwitchItem(SafelineViewIds.sfl_switch_net, "swtich net debug", "key_switch_net_debug");
        bindSwitchItem(SafelineViewIds.sfl_switch_crash_info, "swtich crash info", "key_switch_crash_info");
        bindSwitchItem(SafelineViewIds.sfl_switch_call_out, "swtich call out show", "key_switch_call_out");
        bindSwitchItem(SafelineViewIds.sfl_switch_log, "swtich log", "key_switch_log");
    }

    private void bindSwitchItem(int id, String name, String key) {
        SettingItemView settingItemView = (SettingItemView) findViewById(id);
        boolean debugShow = PreferenceHelper.getInstance().getBoolean(key, false);
        settingItemView.setItem(SafelineDrawableIds.sfl_set_icon_notification, debugShow, name,
                new SwitchChangeListener(this, key), null);
    }
}
