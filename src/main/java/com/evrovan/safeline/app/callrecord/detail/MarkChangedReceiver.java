/*
 * Ignores the Intent's contents and only calls the activity's scheduleRefresh, so every tag change
 * reloads the caller shown, whichever number was tagged.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "mark_changed": shows the caller again with its new tag.
 */
class MarkChangedReceiver extends BroadcastReceiver {

    final RecordDetailActivity activity;

    MarkChangedReceiver(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.scheduleRefresh();
    }
}
