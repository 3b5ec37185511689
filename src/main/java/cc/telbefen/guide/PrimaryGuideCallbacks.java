/*
 * Guide step that sends the user to the system auto-start or background settings page on OPPO,
 * EMUI or MIUI devices. show registers this object for lifecycle events, marks auto-start as
 * configured and opens the page for the detected system. When the same activity resumes, the step
 * dismisses itself and unregisters. If the page cannot be opened, it dismisses at once and shows a
 * toast. On other systems show does nothing, and the step counts as both unsupported and
 * completed.
 */
package cc.telbefen.guide;

import android.app.Activity;
import android.os.Bundle;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.PhoneModelUtils;
import cc.telbefen.util.SettingsIntentException;

public class PrimaryGuideCallbacks extends BaseGuideCallbacks {

	PrimaryGuideCallbacks(Activity activity) {
		super(activity);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// do nothing
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Ignores resumes of any other activity, so only returning to the activity that opened the
		// settings ends the step.
		if (activity != this.activity) {
			return;
		}

		if (PhoneModelUtils.isOppo() || PhoneModelUtils.isEmui() || PhoneModelUtils.isMiui()) {
			// show stores the flag before opening the page, so on a supported system this passes
			// on the first matching resume.
			if (needsGuide()) {
				dismiss();
				// Unregistering after dismiss stops later resumes from reporting again.
				TelbeFenApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// do nothing
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// do nothing
	}

	@Override
	public String getTitle() {
		return TelbeFenApplication.getInstance().getString(R.string.guide_title_autostart);
	}

	@Override
	public String getSummary() {
		return TelbeFenApplication.getInstance().getString(R.string.guide_summary_autostart);
	}

	@Override
	void show() {
		if (PhoneModelUtils.isEmui() || PhoneModelUtils.isMiui() || PhoneModelUtils.isOppo()) {
			TelbeFenApplication.getInstance().registerActivityLifecycleCallbacks(this);
			// The flag is set before the page opens, so the step counts as completed even if the
			// user changes nothing there.
			AppPreferences.setAutoStartConfigured(true);

			try {
				// OPPO is checked first, so a device that matches more than one check gets the
				// OPPO page.
				if (PhoneModelUtils.isOppo()) {
					PhoneModelUtils.openOppoBackgroundSettings(activity);
				} else if (PhoneModelUtils.isEmui()) {
					PhoneModelUtils.openHuaweiBootStartSettings(activity);
				} else if (PhoneModelUtils.isMiui()) {
					PhoneModelUtils.openMiuiAutoStartSettings(activity);
				}
			} catch (SettingsIntentException e) {
				dismiss();
				TelbeFenApplication.getInstance().unregisterActivityLifecycleCallbacks(this);

				ActivityUtils.showToast(activity,
				        activity.getString(R.string.tts_unsupported_auto_start_message), false);
			}
		}
	}

	@Override
	boolean isUnsupported() {
		return !(PhoneModelUtils.isOppo() || PhoneModelUtils.isEmui() || PhoneModelUtils.isMiui());
	}

	@Override
	boolean isCompleted() {
		return needsGuide();
	}

	/**
	 * Returns true off OPPO, EMUI and MIUI; on those systems it returns the stored auto-start
	 * flag.
	 */
	private static boolean needsGuide() {
		boolean needsGuide = true;
		if (PhoneModelUtils.isOppo() || PhoneModelUtils.isEmui() || PhoneModelUtils.isMiui()) {
			needsGuide = AppPreferences.isAutoStartConfigured() ? true : false;
		}
		return needsGuide;
	}
}
