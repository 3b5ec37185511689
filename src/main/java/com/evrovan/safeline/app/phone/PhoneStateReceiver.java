/*
 * Converts the broadcast's string state into TelephonyManager's integer states and forwards it to
 * the PhoneStateListeners registered in ServiceLocator.
 */
package com.evrovan.safeline.app.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.call.PhoneStateListeners;

/**
 * Receives the phone's state (android.intent.action.PHONE_STATE) and hands it, with the caller's
 * number, to the phone-state listeners; there are none while the host's policy turns call-state
 * listening off.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        PhoneStateListeners listeners = (PhoneStateListeners) ServiceLocator.getInstance()
                .getService(PhoneStateListeners.class);
        // If no listeners are registered, or the broadcast has no state, the broadcast is ignored.
        if (listeners != null && state != null) {
            // Ringing and offhook map to their integer states, and any other string maps to idle;
            // if the number extra is absent, null is passed.
            listeners.onCallStateChanged(TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                    ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)
                    ? TelephonyManager.CALL_STATE_OFFHOOK : TelephonyManager.CALL_STATE_IDLE,
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    }
}
