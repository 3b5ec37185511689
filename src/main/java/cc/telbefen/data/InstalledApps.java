/*
 * Holds launchable apps keyed by package name, plus the package names sorted by label. getApps
 * scans the package manager and sorts on its first call, and later calls return copies. A
 * PackageChangeReceiver registered in the constructor updates both collections under the instance
 * lock when packages are installed or removed, then notifies listeners. Listeners are held through
 * weak references, so registering one does not keep it alive.
 */
package cc.telbefen.data;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.AppInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class InstalledApps {
    public static final InstalledApps instance = new InstalledApps();

    /**
     * Package-visible so AppLabelComparator and PackageChangeReceiver can reach it; changes are
     * made while holding the instance lock.
     */
    final HashMap<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
    /**
     * Rebuilt from apps by sortPackages after every change.
     */
    private final List<String> sortedPackages = new ArrayList<String>();
    final List<WeakReference<AppListListener>> listeners = new ArrayList<WeakReference<AppListListener>>();
    private boolean loaded = false;

    synchronized public HashMap<String, AppInfo> getApps() {
        HashMap<String, AppInfo> copy = null;
        
        if (loaded) {
            // already loaded
            copy = new LinkedHashMap<String, AppInfo>(this.apps);
        } else {
            // scan apps and finish loading            
            apps.putAll(scanLaunchableApps());
            // Must follow putAll so the sorted list covers the scanned packages.
            sortPackages();
            loaded = true;
            // A copy, so callers can iterate while the receiver changes apps.
            copy = new LinkedHashMap<String, AppInfo>(this.apps);
        }
        
        return copy;
    }

    public List<String> getPackageNames() {
        // Called only to force the first scan; the returned map is discarded.
        getApps();
        return new ArrayList<String>(sortedPackages);
    }

    public String getLabel(final String packageName) {
        String label = null;
        
        if (TextUtils.isEmpty(packageName)) {
            // skip
        } else {
            AppInfo info;
            synchronized(this) {
                info = apps.get(packageName);
            }
            label = (info != null) ? info.name : null;
        }
        
        return label;
    }

    public boolean isInstalled(final String packageName) {
        final boolean result;
        if (TextUtils.isEmpty(packageName)) {
            result = false;
        } else {
            synchronized(this) {
                result = apps.containsKey(packageName);    
            }
        }
        
        return result;
    }
    
    public void addListener(AppListListener listener) {
        if (listener != null) {
            // The new entry is added first, then any entry whose listener has been collected is
            // pruned.
            listeners.add(new WeakReference<AppListListener>(listener));

            Iterator<WeakReference<AppListListener>> iterator = listeners.listIterator();
            while (iterator.hasNext()) {
                WeakReference<AppListListener> entry = iterator.next();
                if (entry.get() == null) {
                    iterator.remove();
                }
            }
        }
    }

    private InstalledApps() {
        IntentFilter filter = new IntentFilter(); 
        filter.addAction(Intent.ACTION_PACKAGE_ADDED); 
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED); 
        filter.addDataScheme("package");
        
        BroadcastReceiver receiver = new PackageChangeReceiver();
        // Registered on the application object, so the receiver stays registered for as long as
        // the application runs.
        TelbeFenApplication.getInstance().registerReceiver(receiver, filter);
    }

    /**
     * Both callers hold the instance lock, because this rebuilds the list from apps.
     */
    final void sortPackages() {
        sortedPackages.clear();
        for (String key : apps.keySet()) {
            sortedPackages.add(key);
        }

        // Labels Maps, Calculator and #Odd sort as Calculator, Maps, #Odd.
        Collections.sort(sortedPackages, new AppLabelComparator(this));        
    }

    /**
     * Only ASCII digits and letters count. A label starting with 'É' is treated as
     * non-alphanumeric and sorts after ASCII ones.
     */
    static boolean isNonAlphanumeric(char ch) {
        return !('0' <= ch && ch <= '9') && !('A' <= ch && ch <= 'Z') && !('a' <= ch && ch <= 'z');
    }
    
    private static HashMap<String, AppInfo> scanLaunchableApps() {
        final HashMap<String, AppInfo> apps = new HashMap<String, AppInfo>();
        
        final PackageManager manager = TelbeFenApplication.getInstance().getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // A package with several launcher activities appears several times here, but the entries
        // share one key and collapse into one.
        final List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent, 0);
        
        for (ResolveInfo info : resolveInfos) {
            final CharSequence label = info.activityInfo.applicationInfo.loadLabel(manager);
            final String name = (label != null) ? label.toString() : null;
            final String packageName = info.activityInfo.packageName.trim();
            final String path = info.activityInfo.applicationInfo.sourceDir.trim();
            
            // Skips results missing a package name, label or source path.
            if (TextUtils.isEmpty(packageName) 
                    || TextUtils.isEmpty(name) 
                    || TextUtils.isEmpty(path)) {
                continue;
            }
            
            // leave out packages without a launch intent
            try {
                // Only a null launch intent excludes the app; if the lookup throws, the app is
                // kept.
                Intent launch = manager.getLaunchIntentForPackage(packageName);
                if (launch == null) {
                    continue;
                }
            } catch (Exception e) {
                // use it
            }
            
            AppInfo app = new AppInfo(packageName, name, path);
            apps.put(packageName, app);
        }
        
        return apps;
    }
}
