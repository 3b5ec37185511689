/*
 * Mutable record of the current call, reset by start and updated in place by PhoneStateListeners.
 */
package com.evrovan.safeline.framework.telephony.call;

/**
 * The call in progress as the phone-state listeners saw it: the caller's number, whether it rang
 * (an incoming call), whether it was answered and whether a call handler hung it up.
 */
public class CallState {

    /**
     * The fields are package-private so PhoneStateListeners can write them directly; outside code
     * only reads them or calls reject.
     */
    String number;
    boolean incoming;
    boolean offHook;
    boolean rejected;

    /**
     * Each new ringing clears what the previous call left behind.
     */
    void start(String number) {
        this.number = number;
        incoming = true;
        offHook = false;
        rejected = false;
    }

    public String getNumber() {
        return number;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public boolean isOffHook() {
        return offHook;
    }

    public boolean isRejected() {
        return rejected;
    }

    /**
     * This only sets the flag; handlers later in the chain read it through isRejected.
     */
    public void reject() {
        rejected = true;
    }
}
