/*
 * Receives the outcome of a mark or cancel request for the normalized number.
 */
package com.evrovan.safeline.framework.mark;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

public interface MarkCallback {

    void onSuccess(PhoneNumber number, MarkResult result);

    /**
     * errorCode -1: no network, -2: the server failed.
     */
    void onError(PhoneNumber number, int errorCode);
}
