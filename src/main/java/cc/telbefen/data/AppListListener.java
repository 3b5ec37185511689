/*
 * Callbacks for each added app or removed package name.
 */
package cc.telbefen.data;

import cc.telbefen.item.AppInfo;

public interface AppListListener {
    void onAppAdded(AppInfo app);
    void onAppRemoved(String packageName);
}
