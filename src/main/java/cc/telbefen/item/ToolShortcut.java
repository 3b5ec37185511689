/*
 * Shortcut that flips a quick-setting toggle whose registry index is stored as text in path. A
 * click parses the index, toggles that item, logs the label, and then decides by index whether to
 * close the overlays. getIcon reads the same item's icon.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.led.FlashManager;
import cc.telbefen.toggle.ToggleItem;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.util.EventTracker;

public class ToolShortcut extends Shortcut {

	public ToolShortcut(String name, String packageName) {
		super(name, packageName);
	}

	@Override
	public void onClick() {
		// A path that is not a decimal integer makes parseInt throw NumberFormatException, and the
		// same applies in getIcon.
		int toggleId = Integer.parseInt(path);
		ToggleItem toggle = ToggleRegistry.getInstance().getToggles().get(toggleId);
		toggle.toggle();
		EventTracker.trackEventWithKeyValue("event_id_click_tool_shortcut",
		        "event_param_click_tool_shortcut", label);

		// The listed indexes close the overlays. Index 5 keeps them open and copies the toggle's
		// new label, so the shortcut text follows its state. Index 3 closes them only when the
		// flash is unavailable. Any other index leaves them open.
		switch (toggleId) {
			case 0:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
				OverlayController.INSTANCE.resetOverlays();
				break;
			case 5:
				label = toggle.getLabel();
				// Do not reset overlays
				break;
			case 3:
				FlashManager fm = FlashManager.getInstance(TelbeFenApplication.getInstance());
				if (!fm.isAvailable()) {
					OverlayController.INSTANCE.resetOverlays();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public Drawable getIcon() {
		int toggleId = Integer.parseInt(path);

		ToggleItem t = ToggleRegistry.getInstance().getToggles().get(toggleId);
		int iRes = t.getIconRes();
		// A zero or negative id means the toggle has no icon, so the default drawable is used.
		if (iRes <= 0) {
			iRes = R.drawable.ic_default;
		}
		return context.getResources().getDrawable(iRes);
	}

	@Override
	public Drawable getBadgeIcon() {
		return null;
	}
}
