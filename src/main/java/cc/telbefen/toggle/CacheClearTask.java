/*
 * Background job for CacheToggle: reports state 0, runs ProcessCleaner and stores the size it
 * returns in cacheSize, then clears busy and reports state 1.
 */
package cc.telbefen.toggle;

import cc.telbefen.util.ProcessCleaner;

class CacheClearTask implements Runnable {
    final CacheToggle cacheToggle;

    CacheClearTask(CacheToggle cacheToggle) {
        this.cacheToggle = cacheToggle;
    }

    @Override
    public void run() {
        cacheToggle.setState(0);
        cacheToggle.notifyChanged();
        cacheToggle.cacheSize = ProcessCleaner.getInstance().cleanBackgroundProcesses(cacheToggle.context);
        // busy is cleared before the final notice, so a listener reacting to state 1 can start
        // another run.
        cacheToggle.busy = false;
        cacheToggle.setState(1);
        cacheToggle.notifyChanged();
    }
}
