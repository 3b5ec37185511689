/*
 * Keeps one flag that onStart sets and nothing here clears. Subclasses decide what
 * checkOnFirstStart does with the IdleTask it is given.
 */
package com.evrovan.safeline.framework.scheduler;

import com.evrovan.safeline.core.idle.IdleTask;

/**
 * A check that an IdleTask runs whenever the app goes idle; it is enabled once started.
 */
public abstract class ScheduledTask {

    private boolean enabled;

    public void onStart() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void checkOnFirstStart(IdleTask idleTask);
}
