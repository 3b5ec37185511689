/*
 * Each task keeps the stamp it was created with. The manager's scheduledTime changes whenever the
 * window is shown again or closed.
 */
package com.evrovan.safeline.app.callshow;

/**
 * Closes the caller window when its time is up, unless the window was closed or shown again since
 * it was scheduled (the stamp no longer matches).
 */
class ScheduledShowTask implements Runnable {

    final CallShowManager manager;
    private final long stamp;

    ScheduledShowTask(CallShowManager manager, long stamp) {
        this.manager = manager;
        this.stamp = stamp;
    }

    @Override
    public void run() {
        // For example, a task stamped 100 does nothing once scheduledTime has become 250.
        if (manager.scheduledTime == stamp) {
            manager.dismiss();
        }
    }
}
