/*
 * Keeps InstalledApps in step with package installs and removals. On an install it builds an
 * AppInfo only when the package has a launch intent, application info, a label and a path, then
 * inserts it and re-sorts. On a removal it drops the entry and re-sorts. Map changes are made
 * under the InstalledApps lock, and listeners are told afterwards, outside it, with collected weak
 * references removed as they are met.
 */
package cc.telbefen.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.AppInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class PackageChangeReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A data string such as "package:com.example.app" becomes "com.example.app".
        final String packageName = intent.getDataString().replaceFirst("^package:", "").trim();
        
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            final PackageManager manager = TelbeFenApplication.getInstance().getPackageManager();
            Intent launch = manager.getLaunchIntentForPackage(packageName);
            // Matches the scan: packages without a launch intent never enter apps.
            if (launch == null) {
                return;
            }

            ApplicationInfo info = null;
            try {
                info = manager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            
            if (info == null) {
                return;
            }

            CharSequence label = info.loadLabel(manager);
            String name = label == null ? null : label.toString();
            String path = info.sourceDir;

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
                return;
            }

            final AppInfo app = new AppInfo(packageName, name, path);

            synchronized (InstalledApps.instance) {
                // put replaces any existing entry with the same package name, so its label and
                // path are refreshed.
                InstalledApps.instance.apps.put(packageName, app);
                InstalledApps.instance.sortPackages();
            }

            // report event
            Iterator<WeakReference<AppListListener>> it = InstalledApps.instance.listeners.listIterator();
            while (it.hasNext()) {
                WeakReference<AppListListener> entry = it.next();
                if (entry.get() == null) {
                    it.remove();
                } else {
                    AppListListener listener = entry.get();
                    listener.onAppAdded(app);
                }
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            synchronized (InstalledApps.instance) {
                // Listeners are told of the removal even if the package was never in apps.
                InstalledApps.instance.apps.remove(packageName);
                InstalledApps.instance.sortPackages();
            }

            // report event
            final Iterator<WeakReference<AppListListener>> it = InstalledApps.instance.listeners.listIterator();
            while (it.hasNext()) {
                WeakReference<AppListListener> entry = it.next();
                if (entry.get() == null) {
                    it.remove();
                } else {
                    AppListListener listener = entry.get();
                    listener.onAppRemoved(packageName);
                }
            }
        }        
    }
}
