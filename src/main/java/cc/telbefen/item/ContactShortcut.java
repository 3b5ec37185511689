/*
 * Shortcut for a phone number held in path. A click logs two tracking events, resets the overlays
 * and opens the dialer with that number filled in, without placing the call.
 */
package cc.telbefen.item;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.util.EventTracker;

public class ContactShortcut extends Shortcut {

	/**
	 * Starts at 1 and is not read in this class.
	 */
	public int priority = 1;

	public ContactShortcut(String name, String phoneNumber) {
		super(name, phoneNumber);
	}

	@Override
	public void onClick() {
		EventTracker.trackEvent("event_id_click_contact_shortcut_in_recently_tab");
		EventTracker.trackEventWithKeyValue("event_id_click_shortcut_in_recently_used_tab",
		        "event_param_the_click_is_contact", "");
		OverlayController.INSTANCE.resetOverlays();
		Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + path));
		// NEW_TASK is needed because context is the application rather than an activity, and
		// Android refuses a plain start from a non-activity context.
		phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(phoneIntent);
	}

	@Override
	public Drawable getIcon() {
		return context.getResources().getDrawable(R.drawable.phone_normal);
	}

	@Override
	public Drawable getBadgeIcon() {
		return null;
	}
}
