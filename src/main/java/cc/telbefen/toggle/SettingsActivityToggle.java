/*
 * Tile that always reports state 1 and opens the app's own MainSettingActivity in a new task when
 * tapped.
 */
package cc.telbefen.toggle;

import android.content.Intent;

import cc.telbefen.R;
import cc.telbefen.activity.MainSettingActivity;

public class SettingsActivityToggle extends ToggleItem {
    public SettingsActivityToggle() {
        super();

        iconRes = R.drawable.ic_toggle_appsetting;
        labelRes = R.string.toggle_appsetting;
        label = context.getString(labelRes);
    }

	@Override
	public int getState() {
		return 1;
	}

    @Override
    public void toggle() {
        // Started directly with context.startActivity rather than through
        // ActivityUtils.startActivitySafely; FLAG_ACTIVITY_NEW_TASK lets it launch from a
        // non-activity context.
        Intent sintent = new Intent(context, MainSettingActivity.class);
        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sintent);
    }

    @Override 
    public int getOrder() {
        return 14;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_appsetting;
    }
}
