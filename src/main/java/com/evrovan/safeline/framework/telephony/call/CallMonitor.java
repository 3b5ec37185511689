/*
 * Only the interface; PhoneStateListeners is the object that listenPhoneState receives.
 */
package com.evrovan.safeline.framework.telephony.call;

/**
 * The phone as the call handlers use it: whether a SIM is in, hanging up the ringing call, and
 * listening to the call state.
 */
public interface CallMonitor {

    boolean hasIccCard(int phoneId);

    void hangUp();

    void listenPhoneState(PhoneStateListeners listeners);

    boolean isAvailable();
}
