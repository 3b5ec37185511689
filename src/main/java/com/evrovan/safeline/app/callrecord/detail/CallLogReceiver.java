/*
 * Does no work on the receiver thread itself: it hands off to the activity's scheduleRecordRefresh
 * and does not read the Intent's number extra.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "notify_call_log_refresh": reloads this number's calls.
 */
class CallLogReceiver extends BroadcastReceiver {

    final RecordDetailActivity activity;

    CallLogReceiver(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.scheduleRecordRefresh();
    }
}
