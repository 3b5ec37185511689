/*
 * Public fields hold the answer. fromLocal marks a copy read from the cache.
 */
package com.evrovan.safeline.framework.telephony.number.remote;

import com.evrovan.safeline.framework.acts.Bindable;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;

/**
 * The number-info server's answer: type -1 (unknown), 0, 1 (tagged by people) or 2 (described),
 * the number asked for, its normal form and its description; fromLocal when read from the cache.
 */
public class RemoteNumberBase extends NumberInfo implements Bindable {

    /**
     * Stays -1 until the answer sets it.
     */
    public int type = -1;
    public String query;
    public NormalizedNumber normal;
    public RemoteNumberDesc desc;
    /**
     * transient keeps the flag out of Java serialization, so it describes only this in-memory
     * copy.
     */
    private transient boolean fromLocal;

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }
}
