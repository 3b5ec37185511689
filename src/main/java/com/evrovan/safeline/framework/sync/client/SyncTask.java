/*
 * Runs one sync pass over a set of handler keys, but only when the manager's account is logged in.
 * It first pushes local items. For each key, an ok reply advances the stored version and hands the
 * pushed items back to the handler, and a need update reply pulls that key. When no handler has
 * items, it pulls all keys instead. A forced request first resets each handler and clears its
 * version, so the sync starts from version 0.
 */
package com.evrovan.safeline.framework.sync.client;

import android.text.TextUtils;

import com.evrovan.safeline.app.util.LoginResult;
import com.evrovan.safeline.framework.task.TaskJob;
import com.evrovan.safeline.framework.sync.proto.SyncItem;
import com.evrovan.safeline.framework.sync.proto.SyncResult;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class SyncTask implements TaskJob {
    final DataSyncManager manager;

    /**
     * Periodic entry point: syncs every registered handler, with no reset.
     */
    @Override
    public Object call() {
        return runSync();
    }

    SyncTask(DataSyncManager handler) {
        manager = handler;
    }

    /**
     * Returns true when there are no keys or the login or session id is empty, and false once a
     * fetch is made, whatever the reply. Only replies with status ok change versions or data.
     */
    private boolean pullUpdates(List<String> keys) {
        boolean ret = true;
        List<DataVersion> vlist = manager.toVersions(keys);
        if (vlist != null && vlist.size() > 0) {
            String lid = manager.credentials.getLoginId();
            String sid = manager.credentials.getSessionId();

            if (TextUtils.isEmpty(lid) || TextUtils.isEmpty(sid)) return true;
            LoginResult result = manager.remote.fetchUpdates(lid, sid, vlist);

            if (result != null && result.data != null) {
                int attached;
                for (SyncResult res : (List<SyncResult>) result.data) {
                    attached = res.getItemsCount();
                    String key = res.getKey().toLowerCase();
                    String status = res.getStatus();
                    long newver = res.getVersion();

                    // The version is stored before items are applied, and it is stored even when
                    // the reply carries no items.
                    if (TextUtils.equals(status, "ok")) {
                        DataVersion var = DataVersion.forName(key);
                        if (var != null)
                            var.setVersion(newver);

                        if (attached > 0) {
                            SyncHandler handler = manager.getHandler(key);
                            if (handler != null) {
                                handler.applyUpdates(manager.toItemModels(res
                                        .getItemsList()));
                            }
                        }

                    }
                }
            }
            ret = false;
        }
        return ret;
    }

    /**
     * The result is false when the push reply is missing, has a non-zero code or has no data. For
     * a need update key, the result takes pullUpdates' value, and each later key overwrites it.
     */
    private boolean syncVersions(List<String> keys) {
        boolean ret = true;
        Map<DataVersion, Collection<SyncItem>> data = manager
                .collectVersionData(keys);
        if (data != null && data.size() > 0) {
            String lid = manager.credentials.getLoginId();
            String sid = manager.credentials.getSessionId();

            if (TextUtils.isEmpty(lid) || TextUtils.isEmpty(sid)) return true;

            LoginResult result = manager.remote.pushChanges(lid, sid, data);
            if (result != null && result.code == 0 && result.data != null) {
                ret = true;
                for (SyncResult res : (List<SyncResult>) result.data) {
                    String status = res.getStatus();
                    String key = res.getKey().toLowerCase();
                    DataVersion version = DataVersion.forName(key);
                    if (version == null) {
                        ret = false;
                        continue;
                    }
                    if (TextUtils.equals(status, "ok")) {
                        // Example: a reply carrying version 7 stores 7, while a reply without a
                        // version turns a stored 6 into 7.
                        boolean mustUpdate = res.hasVersion();
                        if (mustUpdate)
                            version.setVersion(res.getVersion());
                        else
                            // increment
                            version.increment();
                        SyncHandler handler = manager.getHandler(key);
                        if (handler != null) {
                            Collection<SyncItem> itemset = data
                                    .get(DataVersion.forName(key));
                            handler.applyChanges(manager.toItemModels(itemset));
                        }
                    } else if (TextUtils.equals(status, "need update")) {
                        ret = pullUpdates(Arrays.asList(key));
                    }
                }
            } else ret = false;
        } else
            ret = pullUpdates(keys);
        return ret;
    }

    /**
     * Runs before syncVersions on a forced refresh; clearing the version makes getVersion read 0
     * afterwards.
     */
    private boolean resetAll(List<String> keys) {
        for (String key : keys) {
            manager.getHandler(key).reset();
            DataVersion.forName(key).clear();
        }
        return true;
    }

    public Boolean runSync() {
        if (manager.credentials != null && manager.credentials.isLoggedIn()) {
            List<String> keys = Collections
                    .list(manager.handlers.keys());
            return syncVersions(keys);
        }
        return true;
    }

    @Override
    public boolean execute(Object params) {
        boolean success = true;
        try {
            if (manager.credentials != null && manager.credentials.isLoggedIn()) {
                SyncParams syncParams = (SyncParams) params;
                List<String> hkeys;
                // Missing params or keys fall back to every registered handler.
                if (syncParams == null || syncParams.keys == null)
                {
                    hkeys = Collections
                            .list(manager.handlers.keys());
                } else
                    hkeys = syncParams.keys;
                if (syncParams != null && syncParams.forceRefresh) {
                    // Short-circuit: syncVersions runs only if resetAll returns true, which it
                    // does whenever it completes.
                    if (!resetAll(hkeys) || !syncVersions(hkeys))
                        success = false;
                } else
                    success = syncVersions(hkeys);
            }
        } catch (Exception e) {
            // Exceptions from handlers or the remote are printed and reported as failure instead
            // of being thrown to the executor.
            e.printStackTrace();
            success = false;
        }

        return success;
    }
}
