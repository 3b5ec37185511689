package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.widget.SlideSwitchView;

/**
 * From the main screen's menu: settings, call settings; both switches are on at first, a tap
 * turns each off, and the settings file keeps that, so the screen opened again shows them off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void callSettingsSwitchesAreKept() throws Exception {
        Activity main = openCallBlocker();
        menu(main, R.id.sfl_action_settings);
        Activity settings = next(main);
        tap(settings, R.id.sfl_setting_callsettings);
        Activity call = next(settings);
        assertTrue(slide(call, R.id.sfl_call_setting_tagbox_stranger_calls).isChecked());
        assertTrue(slide(call, R.id.sfl_call_setting_pop_number_indentity).isChecked());
        slide(call, R.id.sfl_call_setting_tagbox_stranger_calls).performClick();
        slide(call, R.id.sfl_call_setting_pop_number_indentity).performClick();
        call.finish();

        String saved = new String(Files.readAllBytes(new File(call.getDataDir(), "shared_prefs/sfl_preferences.xml").toPath()));
        assertTrue(saved.contains("<boolean name=\"mark_stranger_switch\" value=\"false\" />"));
        assertTrue(saved.contains("<boolean name=\"popup_identity_dialog\" value=\"false\" />"));
        tap(settings, R.id.sfl_setting_callsettings);
        Activity again = next(settings);
        assertFalse(slide(again, R.id.sfl_call_setting_tagbox_stranger_calls).isChecked());
        assertFalse(slide(again, R.id.sfl_call_setting_pop_number_indentity).isChecked());
    }

    static SlideSwitchView slide(Activity a, int row) {
        View v = a.findViewById(row).findViewById(R.id.sfl_setting_item_slide);
        return (SlideSwitchView) v;
    }
}
