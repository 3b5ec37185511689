/*
 * A delayed task, built with the given delay, whose tick asks the activity to schedule a
 * caller-info refresh; it is registered as the contacts content observer.
 */
package com.evrovan.safeline.app.callrecord.detail;

import com.evrovan.safeline.framework.telephony.DelayedTask;

class ContactsObserver extends DelayedTask {
    final RecordDetailActivity activity;

    ContactsObserver(RecordDetailActivity activity, long l) {
        super(l);
        this.activity = activity;
    }

    @Override
    public void onTick() {
        activity.scheduleRefresh();
    }
}
