/*
 * A delayed task whose onTick empties the owning CallRecordAdapter's info cache, printing and
 * swallowing any exception so the tick never throws.
 */
package com.evrovan.safeline.app.callrecord;

import com.evrovan.safeline.framework.telephony.DelayedTask;

class CacheClearTimer extends DelayedTask {
    final CallRecordAdapter owner;

    CacheClearTimer(final CallRecordAdapter callRecordAdapter, long delay) {
        super(delay);
        owner = callRecordAdapter;
    }

    @Override
    public void onTick() {
        try {
            owner.clearCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
