/*
 * Compares its own stamp with the one last stored under key_in_call_show_v_tag, so only the call
 * that stored the latest stamp opens the window.
 */
package com.evrovan.safeline.app.callshow.listener;

import com.evrovan.safeline.app.callshow.CallShowManager;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * Opens the caller window for a ringing call, unless a newer call has taken over since (the stamp
 * stored when this call began no longer matches).
 */
class IncomingCallShowTask implements Runnable {

    final CallShowController owner;
    private final String number;
    private final long stamp;
    private final int mode;

    IncomingCallShowTask(CallShowController owner, String number, long stamp, int mode) {
        this.owner = owner;
        this.number = number;
        this.stamp = stamp;
        this.mode = mode;
    }

    @Override
    public void run() {
        // getLong returns -1 when nothing is stored. true marks the call as incoming, and the same
        // stamp is passed on to the manager.
        if (stamp == PreferenceHelper.getInstance().getLong("key_in_call_show_v_tag", -1L)) {
            ((CallShowManager) ServiceLocator.getInstance().getService(CallShowManager.class))
                    .start(number, true, mode, stamp, null);
        }
    }
}
