/*
 * Base for lookup listeners. cancel sets a volatile flag that deliver checks, while onResult
 * always passes its results on. Subclasses implement the two abstract handlers.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import com.evrovan.safeline.framework.telephony.number.NumberInfo;

/**
 * Receives the results of one asynchronous lookup until it is cancelled.
 */
public abstract class QueryCanceller {

    /**
     * volatile makes a cancel from one thread visible to the thread that delivers results.
     */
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

    /**
     * The lookup's own results; cancelling stops only the side lookups that use deliver.
     */
    public void onResult(NumberInfo info, int flags) {
        onNumberResult(info, flags);
    }

    /**
     * A lookup that found nothing: error -1 without a network, -2 otherwise.
     */
    public void onResult(NumberInfo info, int flags, int error) {
        onFlagsUpdate(info, flags, error);
    }

    public abstract void onNumberResult(NumberInfo info, int flags);

    public abstract void onFlagsUpdate(NumberInfo info, int flags, int error);
}
