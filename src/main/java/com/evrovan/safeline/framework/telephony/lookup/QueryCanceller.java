package com.evrovan.safeline.framework.telephony.lookup;

import com.evrovan.safeline.framework.telephony.number.NumberInfo;

/**
 * Receives the results of one asynchronous lookup until it is cancelled.
 */
public abstract class QueryCanceller {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Hands a result on unless the lookup was cancelled.
     */
    public void deliver(NumberInfo info, int flags) {
        if (!canceled) {
            onNumberResult(info, flags);
        }
    }

    public abstract void onNumberResult(NumberInfo info, int flags);

    public abstract void onFlagsUpdate(NumberInfo info, int flags, int error);
}
