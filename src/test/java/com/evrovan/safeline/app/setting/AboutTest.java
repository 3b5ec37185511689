package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.app.widget.webview.SledogWebView;

/**
 * From the main screen's menu: settings, about; the version shows, the introduction and terms
 * open in the web screen, and the secret taps on the logo and the version open the debug switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsVersionPagesAndSecretSwitches() throws Exception {
        Activity main = openCallBlocker();
        menu(main, R.id.sfl_action_settings);
        Activity settings = next(main);
        tap(settings, R.id.sfl_setting_about);
        Activity about = next(settings);
        assertEquals("Version 1.0", text(about, R.id.sfl_about_version_current));
        assertEquals("This is the latest version", text(about, R.id.sfl_about_function_upgrade_newsigninfo));

        tap(about, R.id.sfl_about_function_introduction);
        Intent page = started();
        assertEquals(SledogWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.help.example/m/about/introduction.html", page.getStringExtra("url"));
        tap(about, R.id.sfl_about_function_userterms);
        assertEquals("Terms of service", started().getStringExtra("title"));

        for (int id : new int[]{R.id.sfl_about_icon_logo, R.id.sfl_about_icon_logo, R.id.sfl_about_version_current,
                R.id.sfl_about_version_current, R.id.sfl_about_icon_logo}) {
            tap(about, id);
        }
        Activity switches = next(about);
        assertTrue(switches instanceof SwitchActivity);
        assertEquals("swtich net debug", text(switches.findViewById(R.id.sfl_switch_net), R.id.sfl_setting_item_title));
        switches.findViewById(R.id.sfl_switch_net).findViewById(R.id.sfl_setting_item_slide).performClick();
        assertTrue(DebugSwitches.isNetDebugEnabled());
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
