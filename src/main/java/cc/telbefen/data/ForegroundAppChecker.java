/*
 * Decides from whichever app is in the foreground whether isActiveAppAllowed returns true under
 * the current mode. The mode and the listed apps are cached in fields. Each is reloaded only when
 * the application's trayEnabled or swipeEnabled flag is set, and that flag is cleared after the
 * reload. On Lollipop and later the foreground app is found by reading the hidden processState of
 * running processes. Earlier versions take the top activity of the first running task. Whenever no
 * foreground app is found, the check returns true.
 */
package cc.telbefen.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import cc.telbefen.OverlayController;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.db.WhiteListDao;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.AppPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ForegroundAppChecker {
    private int mode;
    private List<String> whitelist;
    private List<String> appList;
    private Context context;
    private static ForegroundAppChecker instance;


    public ForegroundAppChecker() {
        // The mode stays 2 until trayEnabled triggers a reload from AppPreferences.
        mode = 2;
        whitelist = new ArrayList<>();
        appList = new ArrayList<>();
        whitelist = ActivityUtils.getWhitelist();
        context = TelbeFenApplication.getInstance();
    }

    /**
     * The instance is created lazily on the first call and then keeps its cached mode and lists in
     * the static field.
     */
    public static ForegroundAppChecker getInstance() {
        if (instance == null) {
            instance = new ForegroundAppChecker();
        }
        return instance;
    }

    public boolean isActiveAppAllowed() {
        // trayEnabled acts as a one-shot reload signal: the mode is reread once and the flag
        // cleared, so later calls reuse the cached mode.
        if (TelbeFenApplication.getInstance().trayEnabled) {
            mode = AppPreferences.getFloatWindowShowType();
            TelbeFenApplication.getInstance().trayEnabled = false;
        }
        String packageName;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.RunningAppProcessInfo fgApp = getForegroundProcess();
            if (fgApp == null) {
                return true;
            }
            // On this path the process name, not a component's package, is what gets compared
            // against the lists.
            packageName = fgApp.processName;
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.size() <= 0) {
                return true;
            }
            ActivityManager.RunningTaskInfo info = tasks.get(0);
            packageName = info.topActivity.getPackageName();
        }
        boolean result;
        // mode: 0 = only in whitelisted apps, 1 = outside listed apps while overlay hidden, 2 = outside listed apps
        switch (mode) {
            case 1:
                result = !isInAppList(packageName) && !OverlayController.INSTANCE.isVisible();
                break;
            case 2:
                result = !isInAppList(packageName) ? true : false;
                break;
            case 0:
                result = whitelist.contains(packageName);
                break;

            default:
                // Any mode outside 0 to 2 allows every app.
                result = true;
                break;

        }
        return result;


    }

    private ActivityManager.RunningAppProcessInfo getForegroundProcess() {

        // processState is a hidden field, read by reflection
        Field processStateField = null;
        try {
            // The field is looked up on every call. If it is absent, the method returns null and
            // the caller allows the app.
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (processStateField != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> entries = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : entries) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Integer state = null;
                    try {
                        state = processStateField.getInt(process);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Only the first foreground-importance process whose processState equals 2 is
                    // returned; processes whose state cannot be read are skipped.
                    if (state != null && state == 2) {
                        return process;

                    }
                }
            }
        }
        return null;
    }

    private boolean isInAppList(String activeAppPackagename) {
        if (TelbeFenApplication.getInstance().swipeEnabled) {
            appList = WhiteListDao.getInstance().getAll();
            TelbeFenApplication.getInstance().swipeEnabled = false;
        }
        // A null or empty list counts as no match, so in mode 2 every app is allowed until the
        // list has entries.
        if (appList != null && appList.size() > 0) {
            return appList.contains(activeAppPackagename);
        }
        return false;
    }


}
