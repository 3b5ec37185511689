/*
 * Shortcut toggle that always reports state 1. When tapped, it opens WelcomeActivity as a new
 * task, clears activities above it and tags the launch with a click_src extra.
 */
package cc.telbefen.toggle;

import android.content.Intent;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;

import com.evrovan.safeline.app.startup.WelcomeActivity;

public class ToolbarShortcut extends ToggleItem {

	public ToolbarShortcut() {
		this.iconRes = R.drawable.widget_more;
		labelRes = R.string.widget_toolbar;
		label = context.getString(labelRes);
	}

	@Override
	public int getState() {
		// Fixed at 1, so buildLabel always gives the on label and listeners always receive true
		// from isNonZero.
		return 1;
	}

	@Override
	public void toggle() {
        Intent i = new Intent(TelbeFenApplication.getInstance(), WelcomeActivity.class);
        i.setAction(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Marks the launch with click_src "telbefen_toolbar".
		i.putExtra("click_src", "telbefen_toolbar");
		ActivityUtils.startActivitySafely(TelbeFenApplication.getInstance(), i);
	}

	@Override
	public int getOrder() {
		return 13;
	}

	@Override
	public int getOffIcon() {
		return R.drawable.widget_more;
	}

}
