/*
 * Click listener attached to the call-record screen's select control; it holds a reference to that
 * activity.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final CallRecordActivity activity;

    SelectClickListener(CallRecordActivity callRecordActivity) {
        activity = callRecordActivity;
    }

    @Override
    public void onClick(View arg0) {

    }
}
