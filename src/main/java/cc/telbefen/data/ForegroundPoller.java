/*
 * Poll loop that reschedules itself on the background handler thread. Each pass gives the
 * foreground package to the monitor and reposts the poller 2500 ms later, until stop is called.
 */
package cc.telbefen.data;

import android.text.TextUtils;

import cc.telbefen.util.BackgroundHandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

class ForegroundPoller implements Runnable {
    final ForegroundAppMonitor monitor;
    AtomicBoolean stopped;
    /**
     * Keeps start from posting a second copy of the loop. Only stop resets it.
     */
    boolean scheduled;

    ForegroundPoller(ForegroundAppMonitor monitor) {
        this.monitor = monitor;
        this.stopped = new AtomicBoolean(false);
        this.scheduled = false;
    }

    @Override
    public void run() {
        // Checked on each pass, so a pass already queued when stop ran ends without posting
        // another.
        if (!this.stopped.get()) {
            String packageName = this.monitor.getForegroundPackage();
            if (!TextUtils.isEmpty(packageName)) {
                this.monitor.moveToTop(packageName);
            }
            BackgroundHandlerThread.getHandler().postDelayed(this, 2500);
        }
    }

    synchronized void stop() {
        this.stopped.set(true);
        this.scheduled = false;
        // removeCallbacks drops any pending pass, while the stopped flag ends one that is already
        // running.
        BackgroundHandlerThread.getHandler().removeCallbacks(this);
    }

    synchronized void start() {
        if (!this.scheduled) {
            this.stopped.set(false);
            this.scheduled = true;
            BackgroundHandlerThread.post(this);
        }
    }
}
