/*
 * Click listener for the confirm bar that calls startConfirm, which opens the confirmation dialog
 * only when at least one record is selected.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CallRecordActivity activity;

    ConfirmClickListener(CallRecordActivity callRecordActivity) {
        activity = callRecordActivity;
    }

    @Override
    public void onClick(View arg0) {
        activity.startConfirm();
    }
}
