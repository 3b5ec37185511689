/*
 * Reacts to a tap on one of the block-rule radio buttons.
 */
package com.evrovan.safeline.app.blockrules;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.setting.SettingPrefs;

/**
 * Stores the tapped rule (the button's tag), moves the selection to it and tells the call-blocker
 * page with "block_rules_change_bd".
 */
class RuleClickListener implements View.OnClickListener {

    final BlockRulesActivity activity;

    RuleClickListener(BlockRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each button's tag must be an Integer equal to its index in radioButtons; otherwise the
        // cast fails or no button ends up selected.
        int ruleId = (Integer) v.getTag();
        SettingPrefs.setBlockRulesId(ruleId);
        for (int i = 0; i < activity.radioButtons.length; i++) {
            // For example, id 2 selects the third button and clears the others.
            activity.radioButtons[i].setSelect(i == ruleId);
        }
        // The preference is saved before the broadcast, so receivers read the new id.
        activity.sendBroadcast(new Intent("block_rules_change_bd"));
    }
}
