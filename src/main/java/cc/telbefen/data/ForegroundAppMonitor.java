/*
 * Keeps a list of installed package names ordered by when each was last seen in front, persists it
 * in AppPreferences and shares it with registered AppListeners. A ForegroundPoller asks
 * getForegroundPackage for the front package every 2.5 s on a background handler. It passes the
 * result to moveToTop, which reorders the list, saves it and posts an AppChangedNotifier to the
 * main handler. Removals reported by InstalledApps go through removeApp, which saves the list and
 * posts a ListChangedNotifier. The constructor seeds the list from saved preferences or, on first
 * run, from RecentAppsProvider.
 */
package cc.telbefen.data;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.AppInfo;
import cc.telbefen.util.AppPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public class ForegroundAppMonitor implements AppListListener
{
    /**
     * Eagerly created singleton. Building it needs TelbeFenApplication.getInstance() to already
     * return the application, because the constructor registers a receiver and reads preferences
     * through it.
     */
    public static final ForegroundAppMonitor INSTANCE = new ForegroundAppMonitor();

    /**
     * Index 0 is the package most recently moved to the front. The notifier tasks in this package
     * read it directly.
     */
    List<String> appList = new ArrayList<String>();
    /**
     * addListener rejects null, but the same listener can be added more than once.
     */
    List<AppListener> listeners = new ArrayList<AppListener>();
    /**
     * Gates resume. disable clears it and enable sets it, so resume only restarts polling after
     * enable.
     */
    boolean enabled = true;
    ForegroundPoller poller = new ForegroundPoller(this);

    private final Context context;

    /**
     * Registers a screen on/off receiver and subscribes to installed-app changes, then fills
     * appList.
     */
    private ForegroundAppMonitor(){
        context = TelbeFenApplication.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(new ScreenReceiver(this), filter);
        InstalledApps.instance.addListener(this);
        // First run: recent packages are taken from RecentAppsProvider and repeats are dropped,
        // keeping the first occurrence. For example, [a, b, a, c] becomes [a, b, c]. The result is
        // saved and the flag is set, so later runs read the list back from preferences.
        if (!AppPreferences.isAppRecordInitialized()){
            List<String> oldAppList = RecentAppsProvider.getInstance().getRecentPackages();
            HashSet<String> set = new HashSet<String>();
            for (ListIterator<String> iter = oldAppList.listIterator(); iter.hasNext();){
                String pkg = iter.next();
                if (set.contains(pkg)){
                    iter.remove();
                }else{
                    set.add(pkg);
                }
            }
            appList.addAll(oldAppList);
            AppPreferences.setCurrentAppRecord(new ArrayList<String>(appList));
            AppPreferences.setAppRecordInitialized(true);
        }else{
            appList.addAll(AppPreferences.getCurrentAppRecord());
        }
    }

    /**
     * Starts polling unless disabled. ForegroundPoller.start ignores a repeat call while a loop is
     * already scheduled.
     */
    public synchronized void resume(){
        if (enabled){
            poller.start();
        }
    }

    /**
     * Returns a copy, so callers can iterate without holding the monitor's lock.
     */
    public synchronized List<String> getRecentApps(){
        return new ArrayList<String>(appList);
    }

    @Override
    public void onAppAdded(AppInfo info)
    {
    }

    /**
     * InstalledApps reports removed packages here, and each one is dropped from the recent list.
     */
    @Override
    public void onAppRemoved(String packageName)
    {
        removeApp(packageName);
    }

    public synchronized void addListener(AppListener listener){
        if (listener != null) listeners.add(listener);
    }

    /**
     * Only installed packages are tracked. For example, [b, a] with a in front becomes [a, b] and
     * is saved. A package not yet in the list is inserted at index 0. When the package is already
     * first, nothing moves and nothing is saved.
     */
    public synchronized void moveToTop(String packageName)
    {
        if (InstalledApps.instance.isInstalled(packageName)){
            boolean move = false;
            int idx = appList.indexOf(packageName);
            if (idx == 0){

            } else if (idx > 0){
                appList.remove(packageName);
                move = true;
            } else {
                move = true;
            }
            if (move){
                appList.add(0, packageName);
                AppPreferences.setCurrentAppRecord(new ArrayList<String>(appList));
            }

            // Posted even when move is false, so listeners get onAppChanged on every poll that
            // finds an installed package. The list copy is sent only when the order changed.
            TelbeFenApplication.getInstance().getMainHandler().post(new AppChangedNotifier(this, packageName, move));
        }
    }

    /**
     * Empty names and names not in the list change nothing and notify no one.
     */
    public synchronized void removeApp(String packageName){
        if (!TextUtils.isEmpty(packageName) && appList.remove(packageName)){
            AppPreferences.setCurrentAppRecord(new ArrayList<String>(appList));
            TelbeFenApplication.getInstance().getMainHandler().post(new ListChangedNotifier(this));
        }
    }

    /**
     * The flag is cleared before stopping, so a later resume does not restart polling until enable
     * is called.
     */
    public synchronized void disable()
    {
        enabled = false;
        poller.stop();
    }

    public synchronized void enable()
    {
        enabled = true;
        poller.start();
    }

    /**
     * Returns the front package, or null when it cannot be found. From Lollipop on, it uses the
     * process name of the foreground process found below. Before Lollipop, it uses the top
     * activity's package of the first running task.
     */
    final String getForegroundPackage()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            RunningAppProcessInfo info = getForegroundProcess();
            if (info != null) return info.processName;
        }else{
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0){ return tasks.get(0).topActivity.getPackageName(); }
        }
        return null;
    }

    /**
     * Reads the processState field by reflection, and returns null when that field cannot be
     * found. Otherwise it returns the first process with foreground importance that passes the
     * state check below, or null when none does.
     */
    private RunningAppProcessInfo getForegroundProcess() {
        RunningAppProcessInfo currentInfo = null;
        Field field = null;
        try {
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception ignored) {
        }
        if (field != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            if (appList != null) {
                for (RunningAppProcessInfo app : appList) {
                    if (app.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Integer state = null;
                        try {
                            // A failed read leaves state null, so that process is skipped.
                            state = field.getInt(app);
                        } catch (Exception e) {
                        }
                        // process state 2: the process hosts the top activity
                        if (state != null && state == 2) {
                            currentInfo = app;
                            break;
                        }
                    }
                }
            }
        }
        return currentInfo;
    }
}
