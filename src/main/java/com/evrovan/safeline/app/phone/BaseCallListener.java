/*
 * Tracks one outgoing call at a time. A receiver registered at construction stores the dialled
 * number and calls onCallStarted, and the next idle state for a non-incoming call reports that
 * number through onCallEnded.
 */
package com.evrovan.safeline.app.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.evrovan.safeline.framework.telephony.call.CallState;

/**
 * A handler of outgoing calls, joined to PhoneStateListeners like the incoming-call handlers:
 * onCallStarted gets the number dialled (the NEW_OUTGOING_CALL broadcast), onCallEnded the same
 * number when the phone is idle again. Incoming calls do not reach it.
 */
public abstract class BaseCallListener extends BaseCallBlocker {

    private String number;

    protected BaseCallListener() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Overwrites any earlier number, so if a second dial comes before idle, only the
                // latest is reported as ended.
                number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                onCallStarted(number);
            }
        }, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
    }

    @Override
    public void onCallStateChanged(int state, CallState call) {
        if (state == TelephonyManager.CALL_STATE_IDLE && !call.isIncoming() && number != null) {
            // Cleared before the hook runs, so a repeated idle state does not report the same call
            // twice.
            String ended = number;
            number = null;
            onCallEnded(ended);
        }
    }
}
