/*
 * Forwards the outcome of a cancel-mark request to the owning MiniMarkActivity. Success hands over
 * the MarkResult and failure hands over the error code; the phone number argument is unused in
 * both.
 */
package com.evrovan.safeline.app.mark;

import com.evrovan.safeline.framework.mark.MarkResult;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

class CancelTagCallback implements com.evrovan.safeline.framework.mark.MarkCallback {

    final MiniMarkActivity activity;

    CancelTagCallback(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PhoneNumber phoneNumber, MarkResult result) {
        activity.onCancelResult(result);
    }

    @Override
    public void onError(PhoneNumber phoneNumber, int errorCode) {
        activity.onCancelError(errorCode);
    }
}
