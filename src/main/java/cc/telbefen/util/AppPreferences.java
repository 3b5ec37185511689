/*
 * Stores app settings and flags as typed values in one private SharedPreferences file named
 * "preferences", opened through the application instance on every access. Public getters and
 * setters each bind one setting to a fixed key and default, then pass the value to private typed
 * put/get helpers. Each put commits synchronously. Package lists are saved as one comma-joined
 * string and split back on read, with empty pieces dropped. The slide-pane mode is derived from
 * the four slide-area flags unless an int is already stored under its key.
 */
package cc.telbefen.util;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.SlideDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppPreferences {

	/**
	 * Joins non-empty package names with commas and stops once count exceeds 15, so at most 16
	 * names are written. A null list stores the empty string. Example: ["a", "", "b"] skips index
	 * 1, then appends ",b" at index 2, giving "a,b".
	 */
	public static void setCurrentAppRecord(List<String> recordList) {
		StringBuilder buf = new StringBuilder();
		if (recordList != null) {
			int count = 0;
			int size = recordList.size();
			for (int i = 0; i < size; i++) {
				if (count > 15) {
					break;
				}
				String pkg = recordList.get(i);
				if (TextUtils.isEmpty(pkg)) {
					continue;
				}
				// The comma depends on the index, not on whether anything was appended yet, so
				// ["", "a"] stores ",a". Readers tolerate this because they drop empty pieces
				// after splitting.
				if (i != 0) {
					buf.append(",");
				}
				buf.append(pkg);
				count++;
			}
		}

		putString("key_current_app_record", buf.toString());
	}

	/**
	 * Splits the stored string and keeps non-empty names, stopping once 15 have been collected. An
	 * absent or empty value gives an empty list.
	 */
	public static List<String> getCurrentAppRecord() {
		List<String> recordList = new ArrayList<String>();
		String packageSets = getString("key_current_app_record", "");
		String[] appRecords = packageSets.split(",");
		for (String pkg : appRecords) {
			if (!TextUtils.isEmpty(pkg)) {
				recordList.add(pkg);
			}
			if (recordList.size() == 15) {
				break;
			}
		}
		return recordList;
	}

	/**
	 * Uses the same comma-joined format as the app record, but with no length cap. A null list
	 * stores the empty string.
	 */
	public static void setNotificationWhiteList(List<String> whiteList) {
		StringBuilder buf = new StringBuilder();
		if (whiteList != null) {
			int size = whiteList.size();
			for (int i = 0; i < size; i++) {
				String pkg = whiteList.get(i);
				if (TextUtils.isEmpty(pkg)) {
					continue;
				}
				if (i != 0) {
					buf.append(",");
				}
				buf.append(pkg);
			}
		}

		putString("notification_white_list", buf.toString());
	}

	public static void clearNotificationWhiteList() {
		putString("notification_white_list", "");
	}

	public static List<String> getNotificationWhiteList() {
		List<String> whiteList = new ArrayList<String>();
		String packageSets = getString("notification_white_list", "");
		// An empty stored value splits into a single empty piece, which the filter skips, so the
		// result is an empty list.
		String[] appRecords = packageSets.split(",");
		for (String pkg : appRecords) {
			if (!TextUtils.isEmpty(pkg)) {
				whiteList.add(pkg);
			}
		}
		return whiteList;
	}

	/**
	 * Defaults to true, so a fresh install reports the guidance dialog as not yet finished.
	 */
	public static boolean isFirstFinish4GuidanceDialog() {
		return getBoolean("key_is_first_finish_4_guidance_dialog", true);
	}

	public static void setFirstFinish4GuidanceDialog(boolean isFirst) {
		putBoolean("key_is_first_finish_4_guidance_dialog", isFirst);
	}

	public static boolean isFloatedWindowConfigured() {
		return getBoolean("key_is_floated_window_configed", false);
	}

	public static void setFloatedWindowConfigured(boolean isFirst) {
		putBoolean("key_is_floated_window_configed", isFirst);
	}

	public static boolean isAutoStartConfigured() {
		return getBoolean("key_is_auto_start_configed", false);
	}

	public static void setAutoStartConfigured(boolean isAuto) {
		putBoolean("key_is_auto_start_configed", isAuto);
	}

	public static boolean isAppRecordInitialized() {
		return getBoolean("key_is_app_record_initialized", false);
	}

	public static void setAppRecordInitialized(boolean isInitialized) {
		putBoolean("key_is_app_record_initialized", isInitialized);
	}

	/**
	 * Falls back to AlarmManager.INTERVAL_DAY, one day in milliseconds, when no interval has been
	 * set.
	 */
	public static long getVersionUpdateCheckInterval() {
		return getLong("key_version_update_check_interval", AlarmManager.INTERVAL_DAY);
	}

	public static void setVersionUpdateCheckInterval(long ts) {
		putLong("key_version_update_check_interval", ts);
	}

	public static void setLastSlidePosition(int position) {
		putInt("key_last_slide_position", position);
	}

	public static SlideDirection getSlidePanesMode() {
		// Nothing stores this mode: by default it follows the trigger areas that are on.
		Map<String, Boolean> areas = getSlideAreaEnabledMap();
		// Unboxing cannot hit null here because getSlideAreaEnabledMap always puts all four keys.
		// A side counts as on if either its middle or its bottom area is enabled.
		boolean left = areas.get("key_is_left_middle_enabled") || areas.get("key_is_left_bottom_enabled");
		boolean right = areas.get("key_is_right_middle_enabled") || areas.get("key_is_right_bottom_enabled");
		// The derived code is only the default, so an int stored under key_slide_pannes_mode wins.
		// Example: if only right_middle is on, then left is false and right is true, giving
		// Right.code. With every area off, 0 goes to fromCode.
		int slidePanesMode = getInt("key_slide_pannes_mode", left && right ? SlideDirection.LeftAndRight.code
				: left ? SlideDirection.Left.code : right ? SlideDirection.Right.code : 0);
		return SlideDirection.fromCode(slidePanesMode);
	}

	/**
	 * Builds a new map of the four slide-area keys on each call. Every area defaults to enabled
	 * when its key was never written.
	 */
	public static Map<String, Boolean> getSlideAreaEnabledMap() {
		Map<String, Boolean> slideAreaEnabledMap = new HashMap<String, Boolean>();

		boolean left_middle = getBoolean("key_is_left_middle_enabled", true);
		boolean right_middle = getBoolean("key_is_right_middle_enabled", true);
		boolean left_bottom = getBoolean("key_is_left_bottom_enabled", true);
		boolean right_bottom = getBoolean("key_is_right_bottom_enabled", true);

		slideAreaEnabledMap.put("key_is_left_bottom_enabled", left_bottom);
		slideAreaEnabledMap.put("key_is_left_middle_enabled", left_middle);
		slideAreaEnabledMap.put("key_is_right_bottom_enabled", right_bottom);
		slideAreaEnabledMap.put("key_is_right_middle_enabled", right_middle);

		return slideAreaEnabledMap;
	}

	/**
	 * Writes any boolean key directly, bypassing the named setters. A null Boolean throws
	 * NullPointerException when it is unboxed for putBoolean.
	 */
	public static void setBoolean(String key, Boolean value) {
		putBoolean(key, value);
	}

	public static void setNotificationList(String value) {
		putString("notification_list", value);
	}

	public static String getNotificationList() {
		return getString("notification_list", "");
	}

	/**
	 * Defaults to tray index 1 when none has been stored.
	 */
	public static int getCurrentTrayIndex() {
		return getInt("key_current_tray_index", 1);
	}

	public static void setCurrentTrayIndex(int trayIndex) {
		putInt("key_current_tray_index", trayIndex);
	}

	public static boolean isFirstStart() {
		return getBoolean("key_is_first_start", true);
	}

	public static void setFirstStart(boolean isFirstStart) {
		putBoolean("key_is_first_start", isFirstStart);
	}

	/**
	 * Stored under key_is_smart_swipe_enabled and defaults to true, so the feature is on until
	 * explicitly disabled.
	 */
	public static boolean isTelbeFenEnabled() {
		return getBoolean("key_is_smart_swipe_enabled", true);
	}

	public static void setTelbeFenEnabled(boolean enable) {
		putBoolean("key_is_smart_swipe_enabled", enable);
	}

	public static boolean isCustomizedTabShowed() {
		return getBoolean("key_is_customized_tab_showed", false);
	}

	public static void setCustomizedTabShowed(boolean isShowed) {
		putBoolean("key_is_customized_tab_showed", isShowed);
	}

	public static boolean isFlashlightOpen() {
		return getBoolean("key_is_flashlight_open", false);
	}

	public static void setFlashlightOpen(boolean isOpen) {
		putBoolean("key_is_flashlight_open", isOpen);
	}

	public static int getFloatWindowShowType() {
		return getInt("key_float_window_show_type", 1);
	}

	public static void setFloatWindowShowType(int type) {
		putInt("key_float_window_show_type", type);
		// Besides saving the type, this sets the application's in-memory trayEnabled flag to true
		// whatever type is passed.
		TelbeFenApplication.getInstance().trayEnabled = true;
	}

	/**
	 * Clamps only from above: values over 1.0 are stored as 1.0, and smaller or negative values
	 * are stored unchanged. Reads default to 0.2.
	 */
	public static void setSlidePanelZoomRatio(float ratio) {
		float panelZoomRatio = ratio;
		if (ratio > 1.0f) {
			panelZoomRatio = 1.0f;
		}
		putFloat("key_slide_panel_zoom_ratio", panelZoomRatio);
	}

	public static float getSlidePanelZoomRatio() {
		return getFloat("key_slide_panel_zoom_ratio", 0.2f);
	}

	public static void setCustomizeTrayName(String name) {
		// A null or empty name is ignored, so the previously stored name stays in place.
		if (!TextUtils.isEmpty(name)) {
			putString("key_customize_tray_name", name);
		}
	}

	/**
	 * Falls back to the localized default_customize_name string resource when no name has been
	 * stored.
	 */
	public static String getCustomizeTrayName() {
		return getString(
				"key_customize_tray_name",
				TelbeFenApplication.getInstance().getApplicationContext()
						.getString(R.string.default_customize_name));
	}

	public static boolean isFirstStartApp4FloatWindow() {
		return getBoolean("key_is_first_start_app_4_float_window", true);
	}

	public static void setFirstStartApp4FloatWindow(boolean isFirst) {
		putBoolean("key_is_first_start_app_4_float_window", isFirst);
	}

	/**
	 * A value of 0 means no daily check has been recorded yet.
	 */
	public static long getDailyCheckTimestamp() {
		return getLong("key_daily_check_timestamp", 0);
	}

	public static void setDailyCheckTimestamp(long ts) {
		putLong("key_daily_check_timestamp", ts);
	}

	public static long getNotificationPermissionRemindTs() {
		return getLong("key_notification_permission_remind_ts", 0);
	}

	public static void setNotificationPermissionRemindTs(long ts) {
		putLong("key_notification_permission_remind_ts", ts);
	}

	public static long getVersionUpdateCheckTs() {
		return getLong("key_version_update_check_ts", 0);
	}

	public static void setVersionUpdateCheckTs(long ts) {
		putLong("key_version_update_check_ts", ts);
	}

	private static void putFloat(String key, float value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		// commit() writes to disk synchronously and blocks the calling thread. Its success result
		// is ignored here.
		editor.commit();
	}

	private static float getFloat(String key, float defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences.getFloat(key, defValue);
	}

	private static void putInt(String key, int value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private static int getInt(String key, int defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences.getInt(key, defValue);
	}

	private static void putBoolean(String key, boolean value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private static boolean getBoolean(String key, boolean defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences.getBoolean(key, defValue);
	}

	private static void putLong(String key, long value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	private static long getLong(String key, long defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences.getLong(key, defValue);
	}

	private static void putString(String key, String value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private static String getString(String key, String defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(key, defValue);
	}

	/**
	 * Looks up the preferences file on every call, so the application instance must already exist.
	 */
	private static SharedPreferences getPreferences() {
		Context appContext = TelbeFenApplication.getInstance();
		return appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

}
