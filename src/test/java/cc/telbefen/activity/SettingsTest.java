/*
 * Walks the settings screens in one test, starting from the booted main screen. Each change is
 * checked against the stored preferences and against the tray's edge windows. The steps build on
 * each other: the texts the main screen shows at the end depend on every earlier choice, so
 * reordering or dropping a step changes those expectations. The helpers come from TrayTest
 * (install, idle, windows, pick, swipeIn), and open() and addThroughGrid() give each screen the
 * path a user's taps would take.
 */
package cc.telbefen.activity;

import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.db.WhiteListDao;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.SlidePanel;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps a row of the screen and opens the screen it starts. */
    static Activity open(Activity from, int row) throws Exception {
        from.findViewById(row).performClick();
        // Robolectric only records the intent that the tap started, so the screen is built here
        // from that intent.
        return StartApp.launch(shadowOf(from).getNextStartedActivity());
    }

    /** Adds an app through a chooser grid's add tile and the app chooser dialog. */
    static void addThroughGrid(Activity screen, String pkg) throws Exception {
        GridView grid = (GridView) screen.findViewById(R.id.cc_gv_chooser);
        // Every grid cell whose icon has a click listener is tapped, which in practice is the add
        // tile. This relies on the grid already having laid out its children.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View icon = grid.getChildAt(i).findViewById(R.id.chooser_adapter_item_icon);
            if (icon.hasOnClickListeners()) icon.performClick();
        }
        idle();
        // The latest dialog is the app chooser opened by that tap. The package is picked in it and
        // then confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.getWindow().getDecorView(), pkg);
        dialog.findViewById(R.id.cc_dialog_confirm).performClick();
        idle();
    }

    @Test
    public void settingsScreensChangeTheTray() throws Exception {
        Activity main = StartApp.boot("");
        install("com.example.chat", "Chat");
        install("com.example.game", "Game");

        // the tray's switch removes and brings back the edge windows
        main.findViewById(R.id.enable_check_box).performClick();
        idle();
        // Turning the switch off removes all six panels, and turning it back on restores all six.
        assertFalse(AppPreferences.isTelbeFenEnabled());
        assertEquals(0, windows(SlidePanel.class).size());
        main.findViewById(R.id.enable_check_box).performClick();
        idle();
        assertEquals(6, windows(SlidePanel.class).size());

        // trigger areas: the left edge goes off; the size follows the seek bar and is kept
        Activity areas = open(main, R.id.trigger_area_item);
        areas.findViewById(R.id.area_left_middle_container).performClick();
        idle();
        assertFalse(AppPreferences.getSlideAreaEnabledMap().get("key_is_left_middle_enabled"));
        // Switching off the left middle area removes one panel, 6 → 5. The left bottom area then
        // removes two more (its bar and corner strip), 5 → 3.
        assertEquals(5, windows(SlidePanel.class).size());
        areas.findViewById(R.id.area_left_bottom_container).performClick();
        idle();
        assertEquals(3, windows(SlidePanel.class).size());
        SeekBar seek = (SeekBar) areas.findViewById(R.id.seekbar);
        int width = windows(SlidePanel.class).get(0).getLayoutParams().width;
        // A drag from the bar's middle to 90% of its width, sent as down, move and up with the
        // same down time.
        long t = SystemClock.uptimeMillis();
        float y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seek.getWidth() * 0.5f, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, seek.getWidth() * 0.9f, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, seek.getWidth() * 0.9f, y, 0));
        idle();
        // The stored ratio is the bar's progress divided by 100, e.g. a progress of 90 is kept as
        // 0.9.
        assertEquals(seek.getProgress() / 100f, AppPreferences.getSlidePanelZoomRatio(), 0.001f);
        // The width before the drag was read from the same first panel, so a larger ratio must
        // widen it.
        assertTrue(windows(SlidePanel.class).get(0).getLayoutParams().width > width);
        // the title bar's back control closes the screen
        ViewGroup bar = (ViewGroup) areas.findViewById(R.id.title_button).getParent();
        // The back control is taken as the first child of the title button's parent.
        bar.getChildAt(0).performClick();
        assertTrue(areas.isFinishing());

        // show type and the no-disturb list
        Activity showType = open(main, R.id.show_type_item);
        addThroughGrid(showType, "com.example.game");
        assertEquals(1, WhiteListDao.getInstance().getAll().size());
        assertEquals("com.example.game", WhiteListDao.getInstance().getAll().get(0));
        showType.findViewById(R.id.all_container).performClick();
        // Choosing the "all" row stores 2 and closes the screen. The main screen later shows this
        // choice as "On every screen".
        assertEquals(2, AppPreferences.getFloatWindowShowType());
        assertTrue(showType.isFinishing());

        // notification whitelist
        Activity notifications = open(main, R.id.notification_item);
        addThroughGrid(notifications, "com.example.chat");
        assertTrue(AppPreferences.getNotificationWhiteList().contains("com.example.chat"));

        // customised tab: on, an empty name is refused, a name is kept and shown on the tray
        Activity custom = open(main, R.id.customized_tray_item);
        custom.findViewById(R.id.customized_tray_check_box).performClick();
        TextView edit = (TextView) custom.findViewById(R.id.customized_tray_edit_button);
        EditText name = (EditText) custom.findViewById(R.id.customized_tray_name_edit);
        edit.performClick();
        // A name of only spaces is refused like an empty one.
        name.setText("  ");
        edit.performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        // a pasted name too wide for the tab is cut to fit
        name.getText().append("Work ".repeat(30));
        assertTrue(name.length() > 0 && name.length() < 150);
        name.setText("Work");
        edit.performClick();
        assertEquals("Work", AppPreferences.getCustomizeTrayName());
        assertTrue(AppPreferences.isCustomizedTabShowed());
        ShortcutTrayGroup g = swipeIn(false);
        assertEquals(5, g.getTrayCount());

        // the update check from the main screen, against the local update server
        System.setProperty("telbefen.update.url",
                new localserver.UpdateServer(2, "2.0", "http://127.0.0.1/telbefen-2.0.apk", "Faster").start());
        main.findViewById(R.id.version_update_item).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        // Polls up to 100 times, 100 ms apart, because the dialog's message changes only after the
        // server has answered.
        for (int i = 0; i < 100 && !"Faster".equals(((TextView) update.findViewById(R.id.message)).getText().toString()); i++) {
            idle();
            Thread.sleep(100);
        }
        assertEquals("New version available", ((TextView) update.findViewById(R.id.title)).getText().toString());
        assertEquals("Faster", ((TextView) update.findViewById(R.id.message)).getText().toString());
        update.findViewById(R.id.update).performClick();
        // The update button opens the release's download address as the data of a started
        // activity.
        assertEquals("http://127.0.0.1/telbefen-2.0.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // the main screen shows the new settings when it comes back
        StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainSettingActivity.class));
        Activity again = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainSettingActivity.class));
        assertEquals("On every screen", ((TextView) again.findViewById(R.id.show_type_text)).getText().toString());
        // "Right" follows from both left areas having been switched off above.
        assertEquals("Right", ((TextView) again.findViewById(R.id.area_text)).getText().toString());
        assertEquals("Shown in the tray: Chat", ((TextView) again.findViewById(R.id.notification_text)).getText().toString());
        assertEquals("On", ((TextView) again.findViewById(R.id.tray_text)).getText().toString());
    }
}
