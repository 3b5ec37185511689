/*
 * Toggle for automatic screen rotation, backed by the ACCELEROMETER_ROTATION system setting, where
 * 0 means off. toggle writes the inverted value and notifies listeners directly. A
 * ContentObserver, registered when the first listener is added, also reports changes made
 * elsewhere.
 */
package cc.telbefen.toggle;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;

public class RotationLock extends ToggleItem {

    private ContentObserver rotationObserver;
    int lastRotation = -1;

    public RotationLock() {
        iconRes = R.drawable.widget_autorotate_disable;
        labelRes = R.string.widget_orientation;
        label = context.getString(labelRes);
        enabled = false;
        toggleable = true;
    }

    @Override
    public int getState() {
        // Stays 0 when the setting cannot be read, so an unreadable setting shows as rotation off.
        int val = 0;
        try {
            val = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;
    }

    @Override
    public void toggle() {

        try {
            // invert maps 0 to 1 and any other value to 0; for example, 1 becomes 0. Writing
            // system settings throws without the write-settings permission; that exception is
            // printed and listeners are not notified.
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                    invert(getState()));
            updateLabel();
            notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(ToggleChangeListener listener) {
        super.addListener(listener);
        if (rotationObserver == null) {
            rotationObserver = new RotationObserver(this, new Handler(TelbeFenApplication.getInstance()
                    .getMainLooper()));
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);
        }
    }

    @Override
    public int getOrder() {
        return 7;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.widget_autorotate_enable;
    }

    @Override
    public int getIconRes() {
        return getState() == 0 ? R.drawable.widget_autorotate_disable : R.drawable.widget_autorotate_enable;
    }

}
