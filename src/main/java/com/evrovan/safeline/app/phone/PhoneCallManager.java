/*
 * Process-wide singleton that turns each blocked-call event into the block_number_refresh
 * broadcast, sent with the application context from ServiceLocator; short rings take the same
 * path.
 */
package com.evrovan.safeline.app.phone;

import android.content.Intent;

import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * Hears of each blocked call the interceptor stored and tells the call-blocker page, whose count
 * of new blocked calls changed ("block_number_refresh").
 */
public class PhoneCallManager {

    private static final PhoneCallManager instance = new PhoneCallManager();

    public static PhoneCallManager getInstance() {
        return instance;
    }

    public void onCallBlocked() {
        // The broadcast carries no extras; receivers get only the signal.
        ServiceLocator.getInstance().getContext().sendBroadcast(new Intent("block_number_refresh"));
    }

    /**
     * A call that rang only briefly was stored ("shortring"): it counts like any blocked call.
     */
    public void onShortRingBlocked() {
        onCallBlocked();
    }
}
