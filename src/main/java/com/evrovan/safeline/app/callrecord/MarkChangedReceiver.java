/*
 * clearCache runs before onCallLogChanged so the reload cannot reuse tag lookups made before the
 * change. The other order would show old tags.
 */
package com.evrovan.safeline.app.callrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A number was tagged or untagged: the rows look their numbers up again.
 */
class MarkChangedReceiver extends BroadcastReceiver {

    final CallRecordFragment fragment;

    MarkChangedReceiver(CallRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.adapter.clearCache();
        fragment.onCallLogChanged();
    }
}
