/*
 * Checks that the tools on the tray's third tab (index 2) change system state, namely Wi-Fi,
 * Bluetooth, ringer mode, rotation lock, brightness and torch. It also checks that each tool's
 * icon follows the state once the matching broadcast arrives. Tools are found by path string.
 * Bluetooth and rotation lock are first added through the chooser, after two seeded tools are
 * removed. Each change is read back from the Robolectric shadows of the system services and
 * settings, and icons are compared by the drawable resource they were created from.
 */
package cc.telbefen.widget;

import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import cc.telbefen.FlashLightActivity;
import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.widget.chooser.CustomizedChooserDialogView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Returns the resource id the tool's icon drawable was created from, so icons are compared by
     * resource rather than by drawable object.
     */
    static int icon(ShortcutTrayGroup g, String tool) {
        ImageView view = (ImageView) g.findShortcut(2, tool).getIconView();
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void tapTool(ShortcutTrayGroup g, String tool) {
        g.findShortcut(2, tool).performClick();
        idle();
    }

    @Test
    public void toolsChangeSystemStateAndTheirIcons() throws Exception {
        StartApp.boot("");
        Application app = RuntimeEnvironment.getApplication();
        ShortcutTrayGroup g = swipeIn(true);
        tapLabel(g, 2);

        // Bluetooth (6) and rotation lock (7) are not seeded: make room, add them through the chooser
        removeInEditMode(g, 2, "11");
        // Removing tools 11 and 0 frees the two places the chooser fills below.
        removeInEditMode(g, 2, "0");
        // A tap in the close area leaves edit mode, as in TrayChooserTest; the same tray g is used
        // afterwards.
        touch(g, 5, g.getHeight() - 5);
        // items with addTile true holds the add tile, and clicking it opens the chooser window.
        items(g, 2, true).get(0).performClick();
        idle();
        CustomizedChooserDialogView chooser = windows(CustomizedChooserDialogView.class).get(0);
        // pick clicks the chooser entries whose id is 6 or 7.
        pick(chooser, "6", "7");
        chooser.findViewById(R.id.cc_dialog_confirm).performClick();
        idle();

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The start state is read, not set, so the test holds whichever way the shadow begins; the
        // expected icon is chosen from it.
        boolean wifiOn = wifi.isWifiEnabled();
        tapTool(g, "2");
        assertEquals(!wifiOn, wifi.isWifiEnabled());
        // The state-change broadcast is sent by hand as the system would send it, and the icon is
        // checked after it is handled.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        // If Wi-Fi started on, the tap turned it off, so the off icon is expected, and the
        // reverse.
        assertEquals(wifiOn ? R.drawable.ic_toggle_wifi_off : R.drawable.ic_toggle_wifi_on, icon(g, "2"));

        boolean btOn = BluetoothAdapter.getDefaultAdapter().isEnabled();
        tapTool(g, "6");
        assertEquals(!btOn, BluetoothAdapter.getDefaultAdapter().isEnabled());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle();
        assertEquals(btOn ? R.drawable.ic_toggle_bluetooth_off : R.drawable.ic_toggle_bluetooth_on, icon(g, "6"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ringer is set to normal first, so one tap must move it to vibrate.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tapTool(g, "5");
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle();
        assertEquals(R.drawable.widget_vibrate, icon(g, "5"));

        int rotation = Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        int rotationIcon = icon(g, "7");
        tapTool(g, "7");
        // The setting flips between 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
        assertEquals(1 - rotation, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertNotEquals(rotationIcon, icon(g, "7"));

        // memory clean toasts the freed size
        tapTool(g, "12");
        // Polls up to 100 times, 50 ms apart; String.valueOf turns a missing toast into the text
        // "null", so startsWith never throws.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Freed"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Freed"));

        // brightness: the first tap opens the dial; dragging its knob sets the brightness shown
        tapTool(g, "4");
        // The first tap opens a FloatingBallLayout window whose sideView is the SwipeDial.
        FloatingBallLayout ball = windows(FloatingBallLayout.class).get(0);
        SwipeDial dial = ball.sideView;
        android.graphics.RectF knob = cc.telbefen.util.ScreenUtils.getViewScreenRect(dial.knob);
        float x = knob.centerX(), y = knob.centerY();
        long t = android.os.SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 10 px left and 10 px down, 20 ms apart, end at (x - 50, y + 50), where the
        // UP is sent.
        for (int i = 1; i <= 5; i++) {
            dial.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x - 10 * i, y + 10 * i, 0));
        }
        dial.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x - 50, y + 50, 0));
        idle();
        // The brightness shown is the dial's arc from endAngle to startAngle scaled to 0–255 by
        // sweepAngle; with integer division, a 45° arc of a 90° sweep gives 45 * 255 / 90 = 127.
        int shown = (dial.dial.startAngle - dial.dial.endAngle) * 255 / dial.dial.sweepAngle;
        assertEquals(shown, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // back closes the dial, and only the dial
        back(ball);
        assertTrue(windows(FloatingBallLayout.class).isEmpty());
        // Reference equality: the tray open before the dial is still the open one.
        assertTrue(tray() == g);

        // no camera flash here: the flashlight opens its screen
        tapTool(g, "3");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashLightActivity.class.getName(), started.getComponent().getClassName());

        // with a camera flash: the torch turns on, then off, and the icon follows each time
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" now reports a flash, so the tool switches the torch directly.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", flash);
        // The tray is swiped open again and the tools tab is selected before the tool is tapped.
        g = swipeIn(true);
        tapLabel(g, 2);
        tapTool(g, "3");
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.widget_flashlight_enable, icon(g, "3"));
        tapTool(g, "3");
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.widget_flashlight_disable, icon(g, "3"));
    }
}
