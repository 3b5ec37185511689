/*
 * Camera shortcut tile. The constructor checks once whether any activity handles the still-image
 * camera intent and keeps the answer in animated, which getState reports as 1 or 0; toggle
 * launches that intent.
 */
package cc.telbefen.toggle;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;

import java.util.List;

public class CameraToggle extends ToggleItem {
    /**
     * Queries the package manager with MATCH_DEFAULT_ONLY; a null or empty result list means there
     * is no camera app.
     */
    public static boolean isCameraAvailable() {
        Intent intent = new Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        List<ResolveInfo> list = TelbeFenApplication.getInstance().getApplicationContext()
                .getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !(list == null || list.isEmpty());
    }

    public CameraToggle() {
        super();

        iconRes = R.drawable.ic_toggle_camera;
        labelRes = R.string.toggle_camera;
        label = context.getString(labelRes);
        animated = isCameraAvailable();
    }

    @Override
    public int getState() {
        // Reflects availability at construction time; installing or removing a camera app later
        // does not change it.
        state = animated ? 1 : 0;
        return state;
    }

    @Override
    public void toggle() {
        Intent sintent = new Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from the application context, which is not
        // an activity.
        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    ActivityUtils.startActivitySafely(TelbeFenApplication.getInstance(), sintent);
    }

    @Override
    public int getOrder() {
        return 11;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_camera;
    }
}
