/*
 * Immutable summary of recent calls with one number.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.provider.CallLog;

/**
 * A summary of recent calls with a number: the type of the last one (a CallLog type), its duration
 * in seconds, when it was, and how many calls there were.
 */
public class CallHistory {

    private final int type;
    private final long duration;
    private final long lastCallTime;
    private final int callCount;

    public CallHistory(int type, long duration, long lastCallTime, int callCount) {
        this.type = type;
        this.duration = duration;
        this.lastCallTime = lastCallTime;
        this.callCount = callCount;
    }

    /**
     * True when the last call was answered and lasted.
     */
    public boolean isConnected() {
        // A missed call is never connected, and an answered one with 0 seconds is not either.
        // Incoming with 12 seconds gives true.
        return type != CallLog.Calls.MISSED_TYPE && duration > 0;
    }

    public long getDuration() {
        return duration;
    }

    public long getLastCallTime() {
        return lastCallTime;
    }

    public int getCallCount() {
        return callCount;
    }
}
