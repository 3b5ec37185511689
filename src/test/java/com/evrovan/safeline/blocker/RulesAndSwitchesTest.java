/*
 * Changes the block rule, the hidden-number switch and the notification mode from the blocker's
 * main screen. It checks the page's descriptions at once and the values written to the preferences
 * file, then boots a new main screen and launches the rules screen to see the stored values shown
 * again.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.blockrules.BlockRulesActivity;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;

import cc.telbefen.StartApp;

/**
 * From the call blocker's main screen: the chosen block rule, the hidden-number switch and the
 * notification mode show on the page at once and are kept in the settings file, so a new main
 * screen and the rules screen show them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesAndSwitchesTest {

    @Test
    public void ruleSwitchAndNotificationModeAreShownAndKept() throws Exception {
        Activity main = blockerTab();
        // Before any change the rule row describes the blacklist-only rule.
        assertEquals("Blacklist only", desc(main, R.id.sfl_setting_block_rules));
        main.findViewById(R.id.sfl_setting_block_rules).performClick();
        Activity rules = open(main);
        // The main screen's description updates after one idle, while the rules screen is still
        // open.
        rules.findViewById(R.id.sfl_radio_unknown_number_only).performClick();
        idle();
        assertEquals("Numbers not in contacts", desc(main, R.id.sfl_setting_block_rules));
        rules.finish();

        main.findViewById(R.id.sfl_setting_conceal_number).findViewById(R.id.sfl_setting_item_slide).performClick();

        main.findViewById(R.id.sfl_setting_block_notif_reminder).performClick();
        Activity modes = open(main);
        // Picking a mode closes the chooser by itself; the test does not finish it.
        modes.findViewById(R.id.sfl_setting_notification_dispalay_noblacklist).performClick();
        assertTrue(modes.isFinishing());
        idle();
        assertEquals("Notify blocked calls except from contacts", desc(main, R.id.sfl_setting_block_notif_reminder));

        // The file is located through getSharedPreferencesPath and the stored values are matched
        // as exact XML. The unknown-number rule is stored as 1, the hidden-number switch as true,
        // and the contact-excluding mode as 2.
        String kept = new String(Files.readAllBytes(RuntimeEnvironment.getApplication()
                .getSharedPreferencesPath("sfl_preferences").toPath()), "UTF-8");
        assertTrue(kept, kept.contains("<int name=\"block_rules_id\" value=\"1\" />"));
        assertTrue(kept, kept.contains("<boolean name=\"be_block_null_phone_new_key\" value=\"true\" />"));
        assertTrue(kept, kept.contains("<int name=\"setting_system_notification_type\" value=\"2\" />"));

        main.finish();
        // A new main screen must read the rule, switch and mode back from storage; nothing is
        // carried over from the finished one.
        main = StartApp.boot(MainTabFragmentActivity.class.getName());
        main.findViewById(R.id.sfl_tab_btn_2).performClick();
        idle();
        assertEquals("Numbers not in contacts", desc(main, R.id.sfl_setting_block_rules));
        assertEquals(R.drawable.sfl_switch_open, drawable(main.findViewById(R.id.sfl_setting_conceal_number)
                .findViewById(R.id.sfl_setting_item_slide)));
        assertEquals("Notify blocked calls except from contacts", desc(main, R.id.sfl_setting_block_notif_reminder));
        // The rules screen, started directly, must mark the stored rule selected and the default
        // rule unselected.
        rules = StartApp.launch(new android.content.Intent(main, BlockRulesActivity.class));
        assertEquals(R.drawable.sfl_radio_select, drawable(rules.findViewById(R.id.sfl_radio_unknown_number_only)
                .findViewById(R.id.sfl_v_select_icon)));
        assertEquals(R.drawable.sfl_radio_unselect, drawable(rules.findViewById(R.id.sfl_radio_black_list_only)
                .findViewById(R.id.sfl_v_select_icon)));
    }

    /**
     * Returns the resource id the view's background was loaded from, so switch and radio states
     * are compared by drawable resource rather than by pixels.
     */
    static int drawable(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
