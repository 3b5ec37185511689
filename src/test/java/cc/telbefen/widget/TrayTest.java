/*
 * Holds the static helpers every tray test uses, plus one test of opening and closing the tray.
 * The helpers find the app's edge windows through StartApp.edgeWindows, send made-up touch and key
 * events to them, and advance the Robolectric main looper so posted work runs. swipeIn opens a
 * tray from a side's middle SlidePanel, and tapLabel works out where a tab's name sits on the
 * label ring. items, paths, pick and removeInEditMode reach into the tray and chooser views. The
 * test shows the window swap: the six edge panels go away while a tray is open and come back when
 * it closes.
 */
package cc.telbefen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.db.MostlyUsedDao;
import cc.telbefen.item.Shortcut;
import cc.telbefen.util.ScreenUtils;
import cc.telbefen.widget.chooser.ChooserItemView;
import cc.telbefen.widget.chooser.CustomizedChooserDialogView;

@RunWith(RobolectricTestRunner.class)
public class TrayTest {

    /** Installs a launchable app on the package manager and tells the app, as the system would. */
    public static void install(String pkg, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        // The package and a MAIN/LAUNCHER activity named pkg + ".Main" are registered so the app
        // can list the package as launchable.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        // The PACKAGE_ADDED broadcast tells the app of the install, and idle lets its receiver
        // run.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        idle();
    }

    public static void idle() {
        // Moves the main looper's clock on by 2 s and runs everything due in that span, delayed
        // posts included; AppSteps.idle does not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static <T extends View> List<T> windows(Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Keeps the order of StartApp.edgeWindows, which the tests rely on when they take the last
        // entry as the newest window.
        for (View w : StartApp.edgeWindows()) {
            if (type.isInstance(w)) found.add(type.cast(w));
        }
        return found;
    }

    public static ShortcutTrayGroup tray() {
        List<ShortcutTrayGroup> trays = windows(ShortcutTrayGroup.class);
        return trays.isEmpty() ? null : trays.get(0);
    }

    /**
     * xy holds x,y pairs. The first pair is the DOWN, each further pair is a MOVE, and the last
     * pair is sent again as the UP, so a single pair is a tap. Times step 25 ms per array index:
     * with three pairs the moves come at +50 and +100 ms and the UP at +150 ms.
     */
    public static void touch(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 25, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length * 25, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    /** Swipes in from the middle edge window of one side and returns the tray that opens. */
    public static ShortcutTrayGroup swipeIn(boolean left) {
        for (SlidePanel panel : windows(SlidePanel.class)) {
            if (panel.isLeft == left && panel.isMiddle) {
                // Coordinates are relative to the panel: on the left the finger moves from x 5 to
                // 60 to 120, on the right to -50 and -110, always at y 50.
                touch(panel, 5, 50, left ? 60 : -50, 50, left ? 120 : -110, 50);
                return tray();
            }
        }
        // null when no middle panel of that side is shown, for example while a tray already hides
        // the panels.
        return null;
    }

    /** Taps the name of tab i on the ring of tab names. */
    public static void tapLabel(ShortcutTrayGroup g, int i) {
        // base is 0.875 of the smaller screen side, and r = 0.8984·base + 0.05075·base ≈
        // 0.949·base; for base 900, r ≈ 854.2.
        int base = (int) (ScreenUtils.minScreenSize * 0.875f);
        double r = 0.8984 * base + 0.1015 * base / 2;
        // The quarter circle is split into getTrayCount equal sectors and the tap goes to the
        // middle of sector i: with 3 tabs, tab 2 sits at 2.5 × 30 = 75°.
        double a = Math.toRadians((i + 0.5) * 90.0 / g.getTrayCount());
        float dx = (float) (r * Math.sin(a));
        // The angle is taken from the vertical at the tray's bottom corner, so dx is measured in
        // from the left edge, or from the right edge for a right tray, and y rises r·cos a from
        // the bottom.
        touch(g, g.isLeftSide() ? dx : g.getWidth() - dx, (float) (g.getHeight() - r * Math.cos(a)));
    }

    /** The views of tab i's shortcuts, the add tile first when shown. */
    public static List<View> items(ShortcutTrayGroup g, int i, boolean addTile) {
        List<View> views = new ArrayList<View>();
        for (ShortcutHolder holder : g.trays[i].items) {
            // holder.visible marks the add tile: with addTile true only add tiles are kept,
            // otherwise only shortcuts.
            if (holder.visible == addTile) views.add(holder.shortcutView);
        }
        return views;
    }

    public static List<String> paths(ShortcutTrayGroup g, int i) {
        List<String> paths = new ArrayList<String>();
        for (ShortcutHolder holder : g.trays[i].items) {
            if (!holder.visible) paths.add(holder.shortcut.path);
        }
        return paths;
    }

    /** A long press puts the tab in edit mode; the item's check removes it. */
    public static void removeInEditMode(ShortcutTrayGroup g, int tab, String path) {
        ShortcutItemView item = g.findShortcut(tab, path);
        // The item's centre in the coordinates of its tab view, which receives the events.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN, then 2 s of looper time, then an UP whose event time is 2000 ms later: held as a
        // long press, which opens edit mode.
        g.trays[tab].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        g.trays[tab].dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // In edit mode the item's check view removes it.
        item.checkView.performClick();
        idle();
    }

    /** Presses and releases the back key on a window. */
    public static void back(View window) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Walks the view tree depth first. Each ChooserItemView's tag has a private id field, read by
     * reflection, and the view is clicked once per matching wanted id, so an id listed twice is
     * clicked twice.
     */
    public static void pick(View root, String... ids) throws Exception {
        if (root instanceof ChooserItemView) {
            Object item = root.getTag();
            java.lang.reflect.Field id = item.getClass().getDeclaredField("id");
            id.setAccessible(true);
            for (String wanted : ids) {
                if (wanted.equals(id.get(item))) root.performClick();
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) pick(((ViewGroup) root).getChildAt(i), ids);
        }
    }

    @Test
    public void swipeOpensTrayOnLastTabAndTapOrBackClosesIt() throws Exception {
        StartApp.boot("");
        ShortcutTrayGroup g = swipeIn(true);
        assertNotNull(g);
        assertTrue(g.isLeftSide());
        // While a tray is open the edge panels are gone.
        assertTrue(windows(SlidePanel.class).isEmpty());

        tapLabel(g, 2);
        assertEquals(2, g.getCurrentTrayIndex());
        // the tools tab holds the seeded tools
        assertFalse(items(g, 2, false).isEmpty());

        // a tap on the close area closes it and brings the edge windows back
        touch(g, 5, g.getHeight() - 5);
        assertNull(tray());
        // Closing the tray brings back all six SlidePanel windows.
        assertEquals(6, windows(SlidePanel.class).size());

        g = swipeIn(false);
        assertFalse(g.isLeftSide());
        // The right tray also opens on tab 2, the tab shown last.
        assertEquals(2, g.getCurrentTrayIndex());
        back(g);
        assertNull(tray());
    }
}
