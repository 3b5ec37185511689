/*
 * Shared projection, so every list that uses it finds the same columns in this fixed order.
 */
package com.evrovan.safeline.app.callrecord;

import android.provider.CallLog;

/**
 * Columns the call lists read from the call log.
 */
public class CallLogQuery {

    public static final String[] PROJECTION = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
            CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME};
}
