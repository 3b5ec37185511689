/*
 * Sets the call-record activity's cancelled flag when the add-progress dialog is cancelled, which
 * makes addSelectedRecords skip every remaining record.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.content.DialogInterface;

class AddRecordsCancelListener implements DialogInterface.OnCancelListener {
    final CallRecordActivity activity;

    AddRecordsCancelListener(CallRecordActivity callRecordActivity) {
        activity = callRecordActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelled = true;
    }
}
