/*
 * Runs when the guide dialog closes. It clears the manager's showing flag so guides can be opened
 * again. On the first such close it also records a tracking event and clears the stored
 * first-finish flag.
 */
package cc.telbefen.guide;

import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.DismissListener;

class GuideDoneListener implements DismissListener {

	final GuideManager manager;

	GuideDoneListener(GuideManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDismiss() {
		manager.showing = false;

		if (AppPreferences.isFirstFinish4GuidanceDialog()) {
			EventTracker.trackEvent("event_id_first_guidance_done");
			AppPreferences.setFirstFinish4GuidanceDialog(false);
		}
	}
}
