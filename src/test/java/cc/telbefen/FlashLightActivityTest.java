/*
 * Checks that the flashlight screen raises the system brightness setting to full while it is
 * shown, and puts the earlier value back once a tap on its image has finished it and it has been
 * destroyed.
 */
package cc.telbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlashLightActivityTest {

    @Test
    public void lightsScreenAndRestoresBrightnessOnTap() throws Exception {
        ActivityController<FlashLightActivity> controller = Robolectric.buildActivity(FlashLightActivity.class);
        FlashLightActivity activity = controller.get();
        // This is written before setup() runs the create and resume steps, so 80 is the setting in
        // place when the screen raises brightness to 255.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 80);
        controller.setup();

        View image = activity.findViewById(R.id.image);
        assertTrue(image instanceof ImageView);
        assertEquals(255, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        image.performClick();
        assertTrue(activity.isFinishing());
        // Brightness is checked only after destroy, so the tap itself only needs to finish the
        // activity.
        controller.destroy();
        assertEquals(80, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
    }
}
