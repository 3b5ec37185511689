/*
 * Detects the phone's vendor ROM from system properties, then uses that and the API level to check
 * and open the permission pages the app relies on: overlay windows, the notification listener or
 * accessibility service, auto-start and background settings. getSystemProperty underlies every ROM
 * check; it prefers the property map from AppController and falls back to running getprop. Each
 * open* method builds an Intent, starts it only if PackageManager resolves an activity, and
 * otherwise logs. The vendor-page variants wrap failures in SettingsIntentException with a
 * distinct numeric code. App-op checks go through reflection on AppOpsManager.
 */
package cc.telbefen.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.data.AppController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class PhoneModelUtils {

    /**
     * Check if is emui
     *
     * @return true if is emui
     */
    public static boolean isEmui() {
        // A missing or empty EMUI version property means not EMUI; any non-empty value counts.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    /**
     * Check if is emui v3.
     *
     * @return true if is emui V3
     */
    public static boolean isEmuiThree() {
        String str = getSystemProperty("ro.build.version.emui");
        // Only the "EmotionUI_3." marker counts, so "EmotionUI_3.1" is v3 and "EmotionUI_4.0" is
        // not.
        return TextUtils.isEmpty(str) ? false : str.contains("EmotionUI_3.");
    }

    /**
     * Check if is miui
     *
     * @return true if is miui
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Check if is oppo
     *
     * @return true if is oppo
     */
    public static boolean isOppo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    /**
     * Check if is asus;
     *
     * @return true if is asus;
     */
    public static boolean isAsus() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.asus.version"));
    }

    /**
     * Check if is miui v5
     *
     * @return true if miui is v5
     */
    public static boolean isMiuiV5() {
        String str = getSystemProperty("ro.miui.ui.version.name");
        // A plain substring test, so "V5" found anywhere in the version name is enough.
        return !TextUtils.isEmpty(str) && str.contains("V5");
    }

    /**
     * Check if is miui v6
     *
     * @return true if miui is v6
     */
    public static boolean isMiuiV6() {
        String str = getSystemProperty("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(str) && str.contains("V6");
    }

    /**
     * Check if has floating window permission
     *
     * @return true if has floating window permission
     */
    public static boolean hasFloatingWindowPermission() {
        boolean hasPermission = false;
        // If lower than 4.4, check if miui float window perimission is enable
        if (Build.VERSION.SDK_INT >= 19) {
            // While AppPreferences still reports a first start, the app op is not read and the
            // method returns false.
            if (!AppPreferences.isFirstStartApp4FloatWindow()) {
                // 24: system alert window app op
                hasPermission = checkAppOp(24);
            }
        } else {
            // Below API 19, only MIUI is checked; every other ROM gets true without a check.
            if (isMiui()) {
                Context context = TelbeFenApplication.getInstance().getApplicationContext();
                PackageManager pm = context.getPackageManager();
                String pkgName = context.getPackageName();
                int floatWindowFlag = 0x8000000;
                try {
                    PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                    // A clear flag bit means no permission; if the package lookup throws, the code
                    // falls through and reports true.
                    if ((pi.applicationInfo.flags & floatWindowFlag) == 0) {
                        return hasPermission;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
                hasPermission = true;
            } else {
                hasPermission = true;
            }

        }
        return hasPermission;
    }

    /**
     * Check if accessibility service or notification listener is enabled
     *
     * @return if accessibility service or notification listener is enabled
     */
    public static boolean isServiceOrListenerEnabled() {
        // On API 19 and up, and on ASUS below 19, the notification listener is the service
        // checked; other pre-19 devices use the accessibility service.
        if (isAsus() && Build.VERSION.SDK_INT < 19)
            return isNotificationListenerEnabled();
        else if (Build.VERSION.SDK_INT >= 19)
            return isNotificationListenerEnabled();
        return isAccessibilityServiceEnabled();
    }

    /**
     * Open permission settings
     */
    public static void openPermissionSettings(Context context) {
        // Takes the same branches as isServiceOrListenerEnabled, so the page that opens matches
        // the check.
        if (isAsus() && Build.VERSION.SDK_INT < 19) {
            openNotificationSettings(context);
        } else if (Build.VERSION.SDK_INT >= 19) {
            openNotificationSettings(context);
        } else {
            openAccessibilitySettings(context);
        }
    }

    /**
     * Returns if the accessibility service is running
     *
     * @return the availability state of the accessibility service.
     */
    public static boolean isAccessibilityServiceEnabled() {
        Context app = TelbeFenApplication.getInstance();
        AccessibilityManager am = (AccessibilityManager)
                app.getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (am != null) {
            // FEEDBACK_ALL_MASK asks for enabled services of every feedback type.
            List<AccessibilityServiceInfo> runningServices = am.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

            for (AccessibilityServiceInfo serviceInfo : runningServices) {
                // The id must equal "<package>/.service.TelbeFenAccessibilityService" exactly,
                // in the short component form.
                if (serviceInfo.getId() != null && serviceInfo.getId().equals(app.getPackageName() + "/.service.TelbeFenAccessibilityService")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isNotificationListenerEnabled() {
        Context app = TelbeFenApplication.getInstance();
        ContentResolver contentResolver = app.getContentResolver();
        String enabledNotificationListeners =
                Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        // A null or empty setting means no listeners are enabled.
        if (!TextUtils.isEmpty(enabledNotificationListeners)) {
            String packageName = app.getPackageName();
            // Substring check on the secure setting; for package "a.b" it looks for
            // "a.b/a.b.service.TelbeFenNotificationListenerService".
            return enabledNotificationListeners.contains(String.format("%1$s/%2$s.service.TelbeFenNotificationListenerService", packageName, packageName));
        }
        return false;
    }

    /**
     * Opens up the accessibility services page.
     */
    public static void openAccessibilitySettings(Context mContext) {
        Intent openAccessibilitySetting = new Intent(
                android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
        openAccessibilitySetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(mContext, openAccessibilitySetting)) {
            if (mContext instanceof Context)
                mContext.startActivity(openAccessibilitySetting);
        } else {
            LogUtil.logDebug("PhoneModelUtils", "Intent is not available!");
        }

        // The event is tracked even when no activity resolves and nothing opens.
        EventTracker.trackEvent("event_id_open_accessibility_config_page");
    }


    /**
     * Opens up the notification listener services page.
     */
    public static void openNotificationSettings(Context mContext) {
        // A raw action string; devices without this page only reach the log branch below.
        Intent openNotificationSetting = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        openNotificationSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isIntentAvailable(mContext, openNotificationSetting)) {
            if (mContext instanceof Context)
                mContext.startActivity(openNotificationSetting);
        } else {
            LogUtil.logDebug("PhoneModelUtils", "Intent is not available!");
        }

        EventTracker.trackEvent("event_id_open_notification_config_page");
    }

    public static void openAppDetailSettings(Context mContext)
            throws SettingsIntentException {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On ROMs other than MIUI 5 or 6, the intent carries only the new-task flag when it
            // reaches the availability check.
            if (isMiuiV5()) {
                // Goto app details page if is MIUI-5
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri dataUri = Uri.parse("package:" + mContext.getPackageName());
                intent.setData(dataUri);
            } else if (isMiuiV6()) {
                // Goto miui permission editor page if is MIUI-6
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                ComponentName componentName = new ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.setComponent(componentName);
                intent.putExtra("extra_pkgname", mContext.getPackageName());
            }
            if (isIntentAvailable(mContext, intent)) {
                if (mContext instanceof Context)
                    mContext.startActivity(intent);
            } else {
                LogUtil.logDebug("PhoneModelUtils", "Intent is not available!");
            }
        } catch (Exception e) {
            // Any failure in building, resolving or starting the intent becomes code 1; callers
            // tell the pages apart by the message, which is the code as a string.
            throw new SettingsIntentException(1);
        }
    }

    public static void openMiuiAutoStartSettings(Context mContext)
            throws SettingsIntentException {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The action is set for both MIUI branches; V5 targets a settings-package class and
            // passes the app uid, while V6 targets the security center's auto-start screen.
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            if (isMiuiV5()) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException ex) {
                }
                intent.setClassName("com.android.settings", "com.miui.securitycenter.permission.AppPermissionsEditor");
                intent.putExtra("extra_package_uid", packageInfo.applicationInfo.uid);
            } else if (isMiuiV6()) {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            }
            if (isIntentAvailable(mContext, intent)) {
                if (mContext instanceof Context)
                    mContext.startActivity(intent);
            } else {
                LogUtil.logDebug("PhoneModelUtils", "Intent is not available!");
            }
        } catch (Exception e) {
            throw new SettingsIntentException(2);
        }
    }

    public static void openHuaweiNotificationSettings(Context mContext)
            throws SettingsIntentException {
        try {
            // The Huawei and Oppo pages go through openActivityByClassName, which starts them only
            // from an Activity context.
            openActivityByClassName(mContext,
                    "com.huawei.systemmanager",
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
        } catch (Exception e) {
            throw new SettingsIntentException(3);
        }
    }

    public static void openHuaweiBootStartSettings(Context mContext)
            throws SettingsIntentException {
        try {
            openActivityByClassName(mContext,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        } catch (Exception e) {
            throw new SettingsIntentException(4);
        }
    }

    public static void openOppoBackgroundSettings(Context mContext)
            throws SettingsIntentException {
        try {
            openActivityByClassName(mContext,
                    "com.oppo.purebackground",
                    "com.oppo.purebackground.PurebackgroundTopActivity");
        } catch (Exception e) {
            // Each vendor page has its own code: 3 and 4 for the two Huawei pages, 6 for this one.
            throw new SettingsIntentException(6);
        }
    }

    @TargetApi(19)
    private static boolean checkAppOp(final int op) {
        // Outside an incoming IPC call, Binder.getCallingUid returns this process's own uid, so
        // the check is made for the app itself.
        final int uid = Binder.getCallingUid();
        return checkAppOp(op, uid);
    }

    @TargetApi(19)
    private static boolean checkAppOp(final int op, final int uid) {
        final int SDK_INT = Build.VERSION.SDK_INT;
        Context context = TelbeFenApplication.instance.getApplicationContext();
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context
                        .getSystemService(Activity.APP_OPS_SERVICE);
                // checkOp is invoked by reflection with the op number, uid and package name; any
                // reflection or security failure yields false.
                Class<?> appOpsClass = Class.forName("android.app.AppOpsManager");
                Method checkOnOpZero = appOpsClass.getMethod(
                        "checkOp", new Class[]{int.class, int.class, String.class});
                String packageName = context.getPackageName();
                int opResult = (int) checkOnOpZero.invoke(
                        appOpsManager, new Object[]{op, uid, packageName});
                // Only MODE_ALLOWED counts; ignored, errored and default modes all read as not
                // granted.
                return opResult == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                return false;
            }
        } else {
            LogUtil.logDebug("PhoneModelUtils", "Below API 19 cannot invoke!");
            return false;
        }
    }

    /**
     * Sets the name of app op 24 in AppOpsManager's sOpToString table to "android:system_alert_window".
     */
    @TargetApi(19)
    public static void enableOverlayAppOp() {
        final int SDK_INT = Build.VERSION.SDK_INT;
        Context context = TelbeFenApplication.instance.getApplicationContext();
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context
                        .getSystemService(Activity.APP_OPS_SERVICE);
                Class<?> managerCls = Class.forName("android.app.AppOpsManager");
                Field sOpToStringField = managerCls.getDeclaredField("sOpToString");
                sOpToStringField.setAccessible(true);
                // The table is read by reflection, and the loop writes an entry only at index 24,
                // and only if the array has more than 24 entries; any reflection error is
                // swallowed.
                String[] sOpToString = (String[]) sOpToStringField.get(appOpsManager);
                if (sOpToString != null) {
                    for (int i = 0; i < sOpToString.length; i++) {
                        if (i == 24) {
                            ((String[]) sOpToStringField.get(appOpsManager))[i] = "android:system_alert_window";
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            LogUtil.logDebug("PhoneModelUtils", "Below API 19 cannot invoke!");
        }
    }

    /**
     * Get system property
     *
     * @param propName Property name
     * @return System property
     */
    public static String getSystemProperty(String propName) {
        BufferedReader input = null;
        String line = null;
        // Keys in the cached map are bracketed names, so "ro.miui.ui.version.name" is looked up as
        // "[ro.miui.ui.version.name]".
        HashMap<String, String> map = AppController.INSTANCE.loadSystemProperties();
        if (map != null && map.size() > 0) {
            line = map.get("[" + propName + "]");
        } else {
            try {
                // Runs only when the map is null or empty: it executes getprop for this one name
                // and keeps the first output line; on an I/O failure the result stays null.
                Process p = Runtime.getRuntime().exec(new String[]{"getprop", propName});
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
            } catch (IOException ex) {
                LogUtil.logWarningWithException("PhoneModelUtils",
                        "Unable to read sysprop " + propName, ex);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        LogUtil.logWarningWithException("PhoneModelUtils",
                                "Exception while closing InputStream", e);
                    }
                }
            }
        }
        return line;
    }

    private static void openActivityByClassName(Context mContext, String packageName, String className) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(packageName, className);
        if (isIntentAvailable(mContext, intent)) {
            // Only an Activity context starts the page; any other context does nothing and writes
            // no log.
            if (mContext instanceof Activity)
                ((Activity) mContext).startActivity(intent);
        } else {
            LogUtil.logDebug("PhoneModelUtils", "Intent is not available!");
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        // True when at least one activity resolves for the intent.
        return list.size() > 0;
    }
}
