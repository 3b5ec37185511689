/*
 * Asks the detail activity to schedule a record refresh when this delayed task ticks, after the
 * timeout passed to the constructor.
 */
package com.evrovan.safeline.app.callrecord.detail;

import com.evrovan.safeline.framework.telephony.DelayedTask;

class DelayedRefreshTask extends DelayedTask {
    final RecordDetailActivity activity;
    DelayedRefreshTask(RecordDetailActivity activity, long timeout) {
        super(timeout);
        this.activity = activity;
    }

    @Override
    public void onTick() {
        activity.scheduleRecordRefresh();
    }
}
