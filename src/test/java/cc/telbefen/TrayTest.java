package cc.telbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.SlidePanel;

@RunWith(RobolectricTestRunner.class)
public class TrayTest {

    static void install(String pkg, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    static void swipe(View panel, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static ShortcutTrayGroup tray() {
        for (View w : StartApp.edgeWindows()) {
            if (w instanceof ShortcutTrayGroup) return (ShortcutTrayGroup) w;
        }
        return null;
    }

    @Test
    public void swipeOpensTray() throws Exception {
        StartApp.boot("");
        install("com.example.chat", "Chat");
        install("com.example.maps", "Maps");
        shadowOf(Looper.getMainLooper()).idle();
        SlidePanel left = null;
        for (View w : StartApp.edgeWindows()) {
            if (w instanceof SlidePanel && ((SlidePanel) w).isLeft && ((SlidePanel) w).isMiddle) left = (SlidePanel) w;
        }
        swipe(left, 80, 0);
        for (View w : StartApp.edgeWindows()) System.out.println("W " + w.getClass().getSimpleName());
        ShortcutTrayGroup g = tray();
        assertNotNull(g);
        System.out.println("size " + g.getWidth() + "x" + g.getHeight() + " tab " + g.getCurrentTrayIndex() + " count " + g.getTrayCount());
        tapLabel(g, 2);
        System.out.println("tab now " + g.getCurrentTrayIndex());
        tap(g, 5, g.getHeight() - 5);
        for (View w : StartApp.edgeWindows()) System.out.println("W2 " + w.getClass().getSimpleName());
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Taps the label of tab i on the ring of tab names. */
    static void tapLabel(ShortcutTrayGroup g, int i) {
        int base = (int) (cc.telbefen.util.ScreenUtils.minScreenSize * 0.875f);
        double r = 0.8984 * base + 0.1015 * base / 2;
        double a = Math.toRadians((i + 0.5) * 90.0 / g.getTrayCount());
        float dx = (float) (r * Math.sin(a));
        float x = g.isLeftSide() ? dx : g.getWidth() - dx;
        tap(g, x, (float) (g.getHeight() - r * Math.cos(a)));
    }
}
