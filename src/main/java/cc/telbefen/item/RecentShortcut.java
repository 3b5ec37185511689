/*
 * Shortcut for a recently used app. A click logs two tracking events, launches the app at path and
 * resets the overlays. The icon is loaded from the same path, with no badge.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.OverlayController;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.EventTracker;

/**
 * lastUsed and launchCount start at 0 and are not read in this class.
 */
public class RecentShortcut extends Shortcut {

	public long lastUsed = 0;
	public int launchCount = 0;

	public RecentShortcut(String name, String packageName) {
		super(name, packageName);
	}

	@Override
	public void onClick() {
		EventTracker.trackEvent("event_id_click_recently_used_shortcut_in_recently_tab");
		EventTracker.trackEventWithKeyValue("event_id_click_shortcut_in_recently_used_tab",
		        "event_param_the_click_is_contact", label);

		// The launch comes before the overlay reset, the same order AppShortcut uses.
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
