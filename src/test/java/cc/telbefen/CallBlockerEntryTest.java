/*
 * Robolectric test of the route from the tray's tools tab to the call blocker's main screen. It
 * checks the intent each step starts, the login, the tab labels, the menu items and switching
 * between the two tabs. shadowOf(Looper.getMainLooper()).idle() runs posted UI work before each
 * read of the views.
 */
package cc.telbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.startup.WelcomeActivity;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;

import cc.telbefen.widget.ShortcutItemView;
import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.TrayTest;

/**
 * From the start: open the tray, go to the tools tab, tap the toolbar tool; the call blocker
 * asks to log in, and after the login its main screen opens with its two tabs and its
 * menu, and the tabs switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBlockerEntryTest {

    @Test
    public void toolbarToolOpensCallBlockerMainScreen() throws Exception {
        Activity start = StartApp.boot("");
        ShortcutTrayGroup tray = TrayTest.swipeIn(true);
        TrayTest.tapLabel(tray, 2);
        // The shortcut is found by tab index 2 and id "13"; a null means the tray has no such
        // tool.
        ShortcutItemView tool = tray.findShortcut(2, "13");
        assertNotNull(tool);
        tool.performClick();

        // getNextStartedActivity takes the intent the click started, which is WelcomeActivity
        // rather than the call blocker itself.
        Intent welcome = shadowOf(start.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Activity entry = StartApp.launch(welcome);
        // The entry activity finishes itself after handing on, and it logs "telbefen_toolbar"
        // under the "Analytics" tag.
        assertTrue(entry.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("telbefen_toolbar")));

        // the call blocker asks to log in first
        Activity login = com.evrovan.safeline.AppSteps.next(entry);
        assertTrue(login instanceof com.evrovan.safeline.app.account.AccountLoginActivity);
        Activity main = com.evrovan.safeline.AppSteps.signIn(login, "7700900123");
        assertTrue(main instanceof MainTabFragmentActivity);
        // The looper is drained so the tabs and empty views are in place before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call records", ((TextView) main.findViewById(R.id.sfl_tab_btn_1).findViewById(R.id.sfl_button_text)).getText());
        assertEquals("Call blocker", ((TextView) main.findViewById(R.id.sfl_tab_btn_2).findViewById(R.id.sfl_button_text)).getText());
        assertNotNull(main.findViewById(R.id.sfl_call_record_empty_tip));

        // The toolbar is found by searching the window's view tree, since the test holds no
        // reference to it.
        Menu menu = toolbar(main.getWindow().getDecorView()).getMenu();
        assertTrue(menu.findItem(R.id.sfl_action_settings).isVisible());
        assertTrue(menu.findItem(R.id.sfl_action_feedback).isVisible());
        assertTrue(menu.findItem(R.id.sfl_action_usercenter).isVisible());

        ViewPager pager = (ViewPager) main.findViewById(R.id.sfl_view_paper);
        main.findViewById(R.id.sfl_tab_btn_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab button selects pager page 1, since pages count from 0.
        assertEquals(1, pager.getCurrentItem());
        // With an empty block list, its settings row reads "No numbers yet".
        assertEquals("No numbers yet", ((TextView) main.findViewById(R.id.sfl_setting_black_list_number)
                .findViewById(R.id.sfl_setting_item_desc)).getText());
        main.findViewById(R.id.sfl_tab_btn_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The action bar, which holds the screen's menu. */
    static Toolbar toolbar(View v) {
        // This is a depth-first search that returns the first Toolbar in pre-order, or null when
        // there is none.
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
