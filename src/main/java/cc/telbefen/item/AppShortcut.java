/*
 * Shortcut that launches the app stored in path and then resets the overlays. For the MostlyUsed
 * type it first logs a tracking event with the label and path.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.OverlayController;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.EventTracker;

public class AppShortcut extends Shortcut {

	private ShortcutType type;

	public AppShortcut(String name, String packageName, ShortcutType type) {
		super(name, packageName);
		this.type = type;
	}

	@Override
	public void onClick() {
		switch (type) {
			case MostlyUsed:
				// The logged value joins label and path with one backslash, so label Mail and path
				// a/b give Mail\a/b.
				EventTracker.trackEventWithKeyValue("event_id_click_mostly_used_shortcut",
				        "event_param_click_mostly_used_shortcut", label + "\\" + path);
			// MostlyUsed falls through to this break, so no other type logs anything.
			default:
				break;
		}
		ActivityUtils.launchByPath(path);
		OverlayController.INSTANCE.resetOverlays();
	}

	@Override
	public Drawable getIcon() {
		return ActivityUtils.loadIconByPath(path);
	}

	@Override
	public Drawable getBadgeIcon() {
		return null;
	}
}
