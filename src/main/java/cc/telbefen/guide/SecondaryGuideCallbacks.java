/*
 * Guide step that sends the user to a page for showing the app on top, on MIUI or EMUI 3 devices.
 * The static block enables an overlay app op on those systems when the class is first loaded. show
 * registers for lifecycle events, clears a first-start preference, and opens the app details page
 * on MIUI or the Huawei notification page on EMUI 3. When the opening activity resumes and the
 * step counts as completed, it dismisses and unregisters. If the page cannot be opened, it
 * dismisses, shows a toast and stores the step as configured.
 */
package cc.telbefen.guide;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.PhoneModelUtils;
import cc.telbefen.util.SettingsIntentException;

public class SecondaryGuideCallbacks extends BaseGuideCallbacks {

	static {
		if (PhoneModelUtils.isEmuiThree() || PhoneModelUtils.isMiui()) {
			PhoneModelUtils.enableOverlayAppOp();
		}
	}

	SecondaryGuideCallbacks(Activity activity) {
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
		if (!(PhoneModelUtils.isEmuiThree() || PhoneModelUtils.isMiui())) {
			return;
		}

		if (activity != this.activity) {
			return;
		}

		// This can stay false after a return, for example below KitKat while the floating window
		// permission is still missing; the step then keeps listening.
		if (needsGuide()) {
			dismiss();
			TelbeFenApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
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
		return TelbeFenApplication.getInstance().getString(R.string.guide_title_showing_on_top);
	}

	@Override
	public String getSummary() {
		return TelbeFenApplication.getInstance().getString(R.string.guide_summary_showing_on_top);
	}

	@Override
	void show() {
		if (PhoneModelUtils.isMiui() || PhoneModelUtils.isEmuiThree()) {
			TelbeFenApplication.getInstance().registerActivityLifecycleCallbacks(this);
			AppPreferences.setFirstStartApp4FloatWindow(false);

			try {
				if (PhoneModelUtils.isMiui()) {
					PhoneModelUtils.openAppDetailSettings(activity);
				} else if (PhoneModelUtils.isEmuiThree()) {
					PhoneModelUtils.openHuaweiNotificationSettings(activity);
				}
			} catch (SettingsIntentException e) {
				dismiss();
				TelbeFenApplication.getInstance().unregisterActivityLifecycleCallbacks(this);

				ActivityUtils.showToast(activity,
				        activity.getString(R.string.tts_unsupported_float_window_message), false);
				// Storing the flag makes needsGuide return true from now on, so the step counts as
				// completed.
				AppPreferences.setFloatedWindowConfigured(true);
			}
		}
	}

	@Override
	boolean isUnsupported() {
		// Always true, so GuideManager.collectGuides drops this step whenever it is completed.
		return true;
	}

	@Override
	boolean isCompleted() {
		return needsGuide();
	}

	/**
	 * Returns true unless the device runs below KitKat (API 19), the floated-window flag is unset,
	 * and the system is MIUI or EMUI 3. In that case it returns whether the floating window
	 * permission is held.
	 */
	private static boolean needsGuide() {
		boolean needsGuide = true;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
		        && !AppPreferences.isFloatedWindowConfigured()) {
			if (PhoneModelUtils.isMiui() || PhoneModelUtils.isEmuiThree()) {
				needsGuide = PhoneModelUtils.hasFloatingWindowPermission();
			}
		}
		return needsGuide;
	}
}
