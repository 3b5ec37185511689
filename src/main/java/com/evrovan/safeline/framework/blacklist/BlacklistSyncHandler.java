/*
 * Adapts a BlacklistStore to StoreSyncHandler. Each entry maps to an id/data pair, and incoming
 * pairs are written back through add and remove, which also broadcast the change.
 */
package com.evrovan.safeline.framework.blacklist;

import com.evrovan.safeline.framework.sync.client.StoreSyncHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Syncs the blacklist ("kDataTypeBlackList"): one item per number, its data the entry's other
 * fields as JSON.
 */
public class BlacklistSyncHandler extends StoreSyncHandler {

    private final BlacklistStore store;

    public BlacklistSyncHandler(BlacklistStore store) {
        super("kDataTypeBlackList");
        this.store = store;
    }

    @Override
    protected Map<String, String> current() {
        Map<String, String> items = new HashMap<String, String>();
        try {
            for (BlacklistEntry e : store.getAll()) {
                // JSONObject.put drops a key whose value is null, so an entry without names sends
                // no name keys.
                items.put(e.number, new JSONObject().put("name", e.name).put("name2", e.name2).put("kind", e.kind)
                        .put("time", e.time).put("type", e.type).toString());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return items;
    }

    @Override
    protected void put(String id, String data) {
        try {
            JSONObject j = new JSONObject(data);
            // Missing fields come back as null names, kind and time 0, and type "number".
            store.add(new BlacklistEntry(id, j.optString("name", null), j.optString("name2", null), j.optInt("kind"),
                    j.optLong("time"), j.optString("type", "number")));
        } catch (JSONException e) {
            // Malformed data is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void delete(String id) {
        // Deletes by number, which serves as the sync id.
        store.remove(id);
    }
}
