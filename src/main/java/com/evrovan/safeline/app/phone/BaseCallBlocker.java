/*
 * Base for incoming-call handlers that turns raw call-state changes into hooks. A ringing call
 * reaches onIncomingCall unless a block is in progress or the call is already rejected. When the
 * phone goes idle after an incoming call, onCallCancelled or onCallEnded runs, then onStateReset.
 * The blocking flag is cleared by finishBlock, either directly or through a timeout posted on the
 * main looper.
 */
package com.evrovan.safeline.app.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.call.CallState;

/**
 * A handler of incoming calls (the call blocker's interceptor, the caller window). PhoneStateListeners
 * hands it each change of the call state, and the hooks below are called for the ringing call. A
 * handler that hangs a call up blocks from beginBlock to finishBlock (or for the delay delayBlock
 * sets); a ring reported meanwhile is not handled again, and a rejected call reaches later handlers
 * only as cancelled.
 */
public abstract class BaseCallBlocker {

    protected Context context = ServiceLocator.getInstance().getContext();
    protected Handler handler = new Handler(Looper.getMainLooper());
    /** The current call; set before each hook runs. */
    protected CallState callState;

    /**
     * Milliseconds before the timeout ends a block; it stays 0 unless delayBlock sets it, and then
     * the timeout runs on the next turn of the main loop.
     */
    private int delay;
    private boolean blocking;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finishBlock();
        }
    };

    public void onCallStateChanged(int state, CallState call) {
        callState = call;
        // Offhook, and idle after an outgoing call, only refresh callState; no hook runs for them.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (!blocking && !call.isRejected()) {
                onIncomingCall(call.getNumber());
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && call.isIncoming()) {
            if (call.isRejected()) {
                onCallCancelled(call.getNumber());
            } else {
                onCallEnded(call.getNumber());
            }
            // Runs after either end hook, so resetting per-call state always comes last.
            onStateReset();
        }
    }

    protected void setDelay(int millis) {
        delay = millis;
    }

    /**
     * The ringing call is being hung up.
     */
    protected void beginBlock() {
        // The flag is set before reject, so a ring reported while the call is being rejected is
        // ignored.
        blocking = true;
        callState.reject();
        // delayBlock runs before postDelayed so that the delay it sets applies to this block, and
        // the old timeout is removed first so only one stays pending.
        delayBlock();
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, delay);
    }

    /**
     * Public, so a block can be ended early; it also cancels the pending timeout so that it cannot
     * clear a later block.
     */
    public void finishBlock() {
        blocking = false;
        handler.removeCallbacks(timeout);
    }

    /**
     * Sets with setDelay how long a block lasts at most; not at all unless a handler sets it.
     */
    protected void delayBlock() {
    }

    /**
     * The phone rings: the call has started.
     */
    protected void onIncomingCall(String number) {
        onCallStarted(number);
    }

    protected void onCallStarted(String number) {
    }

    protected void onCallEnded(String number) {
    }

    /**
     * The call ended after a handler hung it up.
     */
    protected void onCallCancelled(String number) {
    }

    /**
     * The phone is idle again after the call.
     */
    protected void onStateReset() {
    }
}
