/*
 * Callbacks from ForegroundAppMonitor: the package now in front, and a snapshot of the recent-app
 * order.
 */
package cc.telbefen.data;

import java.util.List;

public interface AppListener
{
    public void onAppChanged(String appPackage);

    public void onAppListChanged(List<String> list);
}
