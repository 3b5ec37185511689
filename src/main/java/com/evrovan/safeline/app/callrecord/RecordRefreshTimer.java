package com.evrovan.safeline.app.callrecord;

import com.evrovan.safeline.framework.telephony.DelayedTask;

/**
 * Fires after its delay and tells the fragment that the call log changed so it reloads.
 */
class RecordRefreshTimer extends DelayedTask {
    final CallRecordFragment owner;

    RecordRefreshTimer(CallRecordFragment callRecordFragment, long delay) {
        super(delay);
        owner = callRecordFragment;
    }

    @Override
    public void onTick() {
        owner.onCallLogChanged();
    }
}
