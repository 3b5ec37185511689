/*
 * Home-screen shortcut tile whose state is always 1; toggle starts the launcher with an
 * ACTION_MAIN, CATEGORY_HOME intent in a new task through ActivityUtils.startActivitySafely.
 */
package cc.telbefen.toggle;

import android.content.Intent;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;

public class HomeToggle extends ToggleItem {
    public HomeToggle() {
        super();

        iconRes = R.drawable.ic_toggle_home;
        labelRes = R.string.toggle_home;
        label = context.getString(labelRes);
    }

    @Override
	public int getState() {
		return 1;
	}

    @Override
    public void toggle() {
        Intent sintent = new Intent(Intent.ACTION_MAIN);
        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sintent.addCategory(Intent.CATEGORY_HOME);
	    ActivityUtils.startActivitySafely(TelbeFenApplication.getInstance(), sintent);
    }

    /**
     * Same number as this toggle's id 10 in ToggleRegistry.createToggle.
     */
    @Override
    public int getOrder() {
        return 10;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_home;
    }
}
