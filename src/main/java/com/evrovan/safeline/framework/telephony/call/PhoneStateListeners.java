/*
 * Merges call-state reports from two PhoneStateListener instances and the broadcast into one
 * synchronized path. That path drops duplicate reports, updates a single shared CallState, and
 * passes it to each BaseCallBlocker in the order they were added. Handlers added later see any
 * change an earlier one made to the CallState, such as reject.
 */
package com.evrovan.safeline.framework.telephony.call;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evrovan.safeline.app.phone.BaseCallBlocker;

import java.util.ArrayList;

/**
 * Hears the call state, from one listener per SIM slot and from the PHONE_STATE broadcast, and
 * hands each change once to the call handlers, in the order they were added (the call blocker's
 * interceptor first, so a caller it hangs up gets no caller window).
 */
public class PhoneStateListeners {

    private final ArrayList<BaseCallBlocker> handlers = new ArrayList<BaseCallBlocker>();
    private final CallState call = new CallState();
    /**
     * The state starts as IDLE, so a first IDLE report is dropped as a repeat.
     */
    private int state = TelephonyManager.CALL_STATE_IDLE;
    private String ringingNumber;
    /**
     * Both listeners forward to the same synchronized method, so reports from two slots cannot
     * interleave.
     */
    private final PhoneStateListener listener = newListener();
    private final PhoneStateListener secondListener = newListener();

    public void add(BaseCallBlocker handler) {
        handlers.add(handler);
    }

    public PhoneStateListener getListener() {
        return listener;
    }

    public PhoneStateListener getSecondListener() {
        return secondListener;
    }

    /**
     * A state already handed on (both listeners and the broadcast report it) is not handed on again,
     * unless ringing was first reported without a number and now comes with one.
     */
    public synchronized void onCallStateChanged(int newState, String number) {
        if (newState == state) {
            // For example, RINGING with "" from a slot listener followed by RINGING with "123"
            // from the broadcast passes the second report through. Another "123" after that is
            // dropped.
            boolean numberArrived = newState == TelephonyManager.CALL_STATE_RINGING
                    && (ringingNumber == null || ringingNumber.isEmpty())
                    && number != null && !number.isEmpty();
            if (!numberArrived) {
                return;
            }
        }
        state = newState;
        if (newState == TelephonyManager.CALL_STATE_RINGING) {
            ringingNumber = number;
            // Each ringing, including a repeat that now carries the number, restarts the
            // CallState.
            call.start(number);
        } else if (newState == TelephonyManager.CALL_STATE_OFFHOOK) {
            // OFFHOOK without a ringing before it is an outgoing call: incoming is still false
            // from the last IDLE.
            call.offHook = true;
        }
        for (BaseCallBlocker handler : handlers) {
            handler.onCallStateChanged(newState, call);
        }
        if (newState == TelephonyManager.CALL_STATE_IDLE) {
            // incoming is cleared only after the handlers run, so on IDLE they can still tell the
            // call that just ended was incoming.
            call.incoming = false;
        }
    }

    private PhoneStateListener newListener() {
        return new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                PhoneStateListeners.this.onCallStateChanged(state, incomingNumber);
            }
        };
    }
}
