/*
 * Startup sequence for AppController. It loads installed apps and contacts and resumes foreground
 * polling. On first start it runs the cleanup once. It then refreshes recent entries, initializes
 * modules and posts the update. The first-start flag is cleared only after runCleanup returns, so
 * a failure inside it leaves the flag set.
 */
package cc.telbefen.data;

import cc.telbefen.util.AppPreferences;

class StartupTask implements Runnable {
    final AppController service;

    StartupTask(AppController service) {
        this.service = service;
    }

    @Override
    public void run() {
        InstalledApps.instance.getApps();
        ContactCache.instance.getContacts();
        ForegroundAppMonitor foregroundMonitor = ForegroundAppMonitor.INSTANCE;
        foregroundMonitor.resume();
        if (AppPreferences.isFirstStart()) {
            this.service.runCleanup();
            AppPreferences.setFirstStart(false);
        }
        this.service.updateRecentEntries();
        this.service.initModules();
        this.service.postUpdate();
    }
}
