/*
 * One queued sync request: the handler keys to sync and whether to reset them first. Null keys
 * mean every registered handler.
 */
package com.evrovan.safeline.framework.sync.client;

import java.util.List;

class SyncParams {
    public boolean forceRefresh = false;
    public List<String> keys;

    public SyncParams(boolean force, List<String> hkeys) {
        forceRefresh = force;
        keys = hkeys;
    }
    
    public SyncParams(List<String> hkeys) {
        this(false, hkeys);
    }
}
