/*
 * Tile that always reports state 1 and opens the system Settings screen in a new task through
 * ActivityUtils.startActivitySafely, using the application instance as the context.
 */
package cc.telbefen.toggle;

import android.content.Intent;
import android.provider.Settings;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;

public class SettingsShortcutToggle extends ToggleItem {
    public SettingsShortcutToggle() {
        super();

        iconRes = R.drawable.ic_toggle_settings;
        labelRes = R.string.toggle_settings;
        label = context.getString(labelRes);
    }

	@Override
	public int getState() {
		return 1;
	}

    @Override
    public void toggle() {
        Intent sintent = new Intent(Settings.ACTION_SETTINGS);
        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    ActivityUtils.startActivitySafely(TelbeFenApplication.getInstance(), sintent);
    }

    /**
     * Same number as this toggle's id 9 in ToggleRegistry.createToggle.
     */
    @Override
    public int getOrder() {
        return 9;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_settings;
    }
}
