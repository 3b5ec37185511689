/*
 * Shows three block rules as radio buttons and marks the one whose index equals the stored rule id
 * from SettingPrefs.getBlockRulesId. That same id selects the rule in BlockCallInterceptor. Each
 * button gets its own RuleClickListener. getCurrentRuleName returns the label of the active rule.
 */
package com.evrovan.safeline.app.blockrules;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.widget.HmtRadioButton;

public class BlockRulesActivity extends Activity{
    /**
     * Indexed by rule id, from 0 to 2.
     */
    HmtRadioButton[] radioButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_block_rules_layout);

        initBackButton();
        initRadioButtons();
    }

    private void initRadioButtons() {
        radioButtons = new HmtRadioButton[3];

        radioButtons[0] = (HmtRadioButton)findViewById(SafelineViewIds.sfl_radio_black_list_only);
        radioButtons[1] = (HmtRadioButton)findViewById(SafelineViewIds.sfl_radio_unknown_number_only);
        radioButtons[2] = (HmtRadioButton)findViewById(SafelineViewIds.sfl_radio_block_non_white_only);

        // Each tag equals the button's index, which is also its rule id.
        radioButtons[0].setTag(0);
        radioButtons[1].setTag(1);
        radioButtons[2].setTag(2);

        radioButtons[0].setTexts(SafelineStringIds.sfl_block_list_only, SafelineStringIds.sfl_block_list_only_tip);
        radioButtons[1].setTexts(SafelineStringIds.sfl_block_unknown_number_only, SafelineStringIds.sfl_block_unknown_number_only_tip);
        radioButtons[2].setTexts(SafelineStringIds.sfl_block_non_white, SafelineStringIds.sfl_block_non_white_tip);

        int ruleId = SettingPrefs.getBlockRulesId();
        // Exactly one button is selected when the stored id is 0 to 2; any other id leaves all
        // three unselected.
        for(int i = 0; i < 3 ; i++){
            if(ruleId == i){
                radioButtons[i].setSelect(true);
            }else{
                radioButtons[i].setSelect(false);
            }
        }
        for (int i = 0; i < 3; i++) {
            radioButtons[i].setOnClickListener(new RuleClickListener(this));
        }
    }

    private void initBackButton() {
        findViewById(SafelineViewIds.sfl_navigation_back_icon).setOnClickListener(new BackClickListener(this));
    }

    public static String getCurrentRuleName(Context context) {
        int ruleId = SettingPrefs.getBlockRulesId();
        if (ruleId == 0) {
            return context.getResources().getString(SafelineStringIds.sfl_block_list_only);
        } else if (ruleId == 1) {
            return context.getResources().getString(SafelineStringIds.sfl_block_unknown_number_only);
        } else  {
            return context.getResources().getString(SafelineStringIds.sfl_block_non_white);
        }
    }
}
