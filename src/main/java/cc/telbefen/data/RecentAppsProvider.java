/*
 * Produces a short list of recently used package names, which ForegroundAppMonitor uses to seed
 * its list on first run. On Lollipop and later it reads a week of usage statistics by reflection
 * on UsageStatsManager and sorts them with UsageComparator. On older releases it walks
 * ActivityManager's recent tasks. Both paths drop the packages that isExcluded rejects and return
 * at most 9 names. When the system call fails, each returns what it has gathered, which may be an
 * empty list.
 */
package cc.telbefen.data;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.RecentShortcut;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.PackageFilter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RecentAppsProvider
{
    /**
     * Packages from ActivityUtils that isExcluded always rejects. The constructor replaces the
     * initial empty list.
     */
    private List<String> ignoredPackages = new ArrayList<String>();
    private static RecentAppsProvider INSTANCE;
    private Context context = null;
    public RecentAppsProvider(){
        context = TelbeFenApplication.getInstance();
        ignoredPackages = ActivityUtils.getIgnoredPackages();
    }

    /**
     * Created on the first call and shared afterwards. The constructor is public, so other
     * instances can also exist.
     */
    public static RecentAppsProvider getInstance(){
        if (INSTANCE == null){
            INSTANCE = new RecentAppsProvider();
        }
        return INSTANCE;
    }

    @SuppressLint("InlinedApi")
    public ArrayList<String> getRecentPackages() {
        ArrayList<String> recentApps = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getUsageStatsPackages();
        } else {
            return getRecentTasks();
        }
    }

    /**
     * Requests up to 15 recent tasks and keeps, in the order returned, the first 9 whose package
     * isExcluded accepts. A SecurityException is logged and the names gathered so far are
     * returned.
     */
    private ArrayList<String> getRecentTasks(){
        ActivityManager activityManager = (ActivityManager)this.context.getSystemService("activity");
        List<RecentTaskInfo> recentTasks = null;
        ArrayList<String> recentApps = new ArrayList();
        try {
             recentTasks = activityManager.getRecentTasks(15, 2);

            int i = 0;
            while(i < recentTasks.size()) {
                RecentTaskInfo taskInfo = (RecentTaskInfo)recentTasks.get(i);
                Intent intent = taskInfo.baseIntent;

                String packageName = intent.getComponent().getPackageName();
                if(!this.isExcluded(packageName)) {
                    // Checked before adding, so the loop stops once 9 names are held. Excluded
                    // tasks do not count toward the limit.
                    if(recentApps.size() >= 9) {
                        break;
                    }
                    recentApps.add(packageName);
                }

                ++i;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return recentApps;
    }

    /**
     * Reaches UsageStatsManager and UsageStats through reflection, reading the fields
     * mPackageName, mLastTimeUsed and mLaunchCount. Any failure is caught and logged and yields an
     * empty list, including a missing class or field and a null stats list failing on iterator().
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private ArrayList<String> getUsageStatsPackages(){
        ArrayList<RecentShortcut> tasks = new ArrayList<RecentShortcut>();
        ArrayList<String> recentApps = new ArrayList<String>();
        long end = System.currentTimeMillis();
        // Seven days back from now: 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, which fits in an int
        // before it is subtracted from the long end.
        long begin = end - 1000 * 60 * 60 * 24 * 7;
        try {
            Class usmClz = Class.forName("android.app.usage.UsageStatsManager");
            Object usm = this.context.getSystemService("usagestats");
            Method method = usmClz.getMethod("queryUsageStats", int.class, long.class, long.class);
            List<Object> statses = (List<Object>) method.invoke(usm, 1, begin, end);
            Class useClz = Class.forName("android.app.usage.UsageStats");
            Iterator iterator = statses.iterator();
            while (iterator.hasNext()){
                Object stat = iterator.next();
                Field pn = useClz.getDeclaredField("mPackageName");
                String packageName = (String) pn.get(stat);

                // Only packages that isExcluded accepts become RecentShortcut entries with their
                // usage values.
                if(!this.isExcluded(packageName)) {
                    RecentShortcut task = new RecentShortcut("", packageName);
                    Field f = useClz.getDeclaredField("mLastTimeUsed");
                    Object lastUsed = f.get(stat);
                    f = useClz.getDeclaredField("mLaunchCount");
                    Object launchCount = f.get(stat);

                    long lastTimeUsed = 0;
                    int intLaunchCount = 0;

                    // A field of an unexpected type leaves its value at 0.
                    if (lastUsed instanceof Long){
                        lastTimeUsed = (Long)lastUsed;
                    }
                    if (launchCount instanceof Integer){
                        intLaunchCount = (Integer) launchCount;
                    }

                    task.lastUsed = lastTimeUsed;
                    task.launchCount = intLaunchCount;
                    tasks.add(task);
                }
            }

            if(tasks != null) {
                int size = tasks.size();
                if(size > 0) {
                    // UsageComparator orders by lastUsed descending, so the most recently used
                    // entries come first.
                    Collections.sort(tasks, new UsageComparator(this));
                    // Caps the result at 9. For example, 14 entries give the 9 most recent, and 4
                    // entries give all 4.
                    int max = size >= 9 ? 9 : size;

                    for(int i = 0; i < max; ++i) {
                        recentApps.add(tasks.get(i).path);
                    }

                    return recentApps;
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a caught exception or when no entry survived filtering. recentApps is
        // still empty in both cases.
        return recentApps;
    }

    /**
     * Rejects an empty name, an ignored package, a package PackageFilter reports as protected, or
     * one that InstalledApps does not report as installed. The checks short-circuit in that order.
     */
    private boolean isExcluded(String packageName) {
        return TextUtils.isEmpty(packageName) || this.ignoredPackages.contains(packageName) || PackageFilter.getInstance().isProtectedApp(packageName) || !InstalledApps.instance.isInstalled(packageName);
    }

}
