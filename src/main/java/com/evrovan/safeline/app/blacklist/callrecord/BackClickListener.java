/*
 * Click listener for the navigation back icon; it finishes the call-record activity without
 * setting a result.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CallRecordActivity activity;

    BackClickListener(CallRecordActivity callRecordActivity) {
        activity = callRecordActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
