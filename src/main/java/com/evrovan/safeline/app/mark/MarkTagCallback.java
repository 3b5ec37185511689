/*
 * Routes the result of one mark request back to MiniMarkActivity. It carries the tag name and type
 * captured when the request was sent, so the success or error handler knows which tag the reply
 * concerns, even if the screen's held tag has changed since.
 */
package com.evrovan.safeline.app.mark;

import com.evrovan.safeline.framework.mark.MarkResult;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

class MarkTagCallback implements com.evrovan.safeline.framework.mark.MarkCallback {

    final MiniMarkActivity activity;

    private final String tagName;
    private final int tagType;

    MarkTagCallback(MiniMarkActivity activity, String tagName, int tagType) {
        this.activity = activity;
        this.tagName = tagName;
        this.tagType = tagType;
    }

    @Override
    public void onSuccess(PhoneNumber phoneNumber, MarkResult result) {
        activity.onMarkSuccess(phoneNumber, result, tagName, tagType);
    }

    @Override
    public void onError(PhoneNumber phoneNumber, int errorCode) {
        activity.onMarkError(phoneNumber, errorCode, tagName, tagType);
    }
}
