/*
 * Runnable passed to LoadingDialog.runInBackground; it calls addSelectedRecords, which saves the
 * selected records and then finishes the activity.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

class AddRecordsRunnable implements Runnable {
    final CallRecordActivity activity;

    AddRecordsRunnable(CallRecordActivity callRecordActivity) {
        activity = callRecordActivity;
    }

    @Override
    public void run() {
        activity.addSelectedRecords();
    }
}
