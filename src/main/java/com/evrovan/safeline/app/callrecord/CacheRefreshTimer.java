/*
 * On each tick, empties the fragment's adapter cache and then reloads the call log, so rebound
 * rows miss the cache and look their names up again.
 */
package com.evrovan.safeline.app.callrecord;

import com.evrovan.safeline.framework.telephony.DelayedTask;

class CacheRefreshTimer extends DelayedTask {
    final CallRecordFragment owner;
    CacheRefreshTimer(CallRecordFragment fragment, long delay) {
        super(delay);
        owner = fragment;
    }

    @Override
    public void onTick() {
        owner.adapter.clearCache();
        owner.onCallLogChanged();
    }
}
