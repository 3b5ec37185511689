/*
 * Boots the app from the launcher as a user would. It then checks that the first screen is the
 * main settings screen with its version text, that the app controller is ready, and that six
 * sliding edge panels were added as windows.
 */
package cc.telbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.telbefen.activity.MainSettingActivity;
import cc.telbefen.data.AppController;
import cc.telbefen.widget.SlidePanel;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainSettingsAndTrayAddsEdgeWindows() throws Exception {
        Activity screen = StartApp.boot("");

        assertTrue(screen instanceof MainSettingActivity);
        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.version_code)).getText().toString());
        assertTrue(AppController.INSTANCE.isReady());
        // Only SlidePanel windows are counted, so any other window the app adds leaves the total
        // unchanged.
        int panels = 0;
        for (View window : StartApp.edgeWindows()) {
            if (window instanceof SlidePanel) {
                panels++;
            }
        }
        // left and right middle strips, and a bar plus a corner strip at each bottom corner
        assertEquals(6, panels);
    }
}
