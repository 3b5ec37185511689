/*
 * Implements SyncHandler by comparing a subclass's store with a JSON snapshot of the items last
 * synced, held in preferences. getItems reports PUT items for new or changed data and DELETE items
 * for ids gone from the store. applyChanges records items in the snapshot only, while applyUpdates
 * writes them into the store first. Every entry point is synchronized, so on one handler the
 * snapshot's read, compare and write steps never interleave.
 */
package com.evrovan.safeline.framework.sync.client;

import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.framework.sync.model.TrayDimens;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Syncs a store that lists its items by id, each with its data as text. What changed since the
 * last sync is found by comparing the store with the items as last synced, kept in the settings
 * under "data_sync_synced_" + the data type (id: data).
 */
public abstract class StoreSyncHandler implements SyncHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String key;

    protected StoreSyncHandler(String dataType) {
        // Lowercasing makes "Contacts" and "contacts" share the key data_sync_synced_contacts.
        key = "data_sync_synced_" + dataType.toLowerCase();
    }

    /**
     * The store's items now: id to data.
     */
    protected abstract Map<String, String> current();

    /**
     * Takes an item from the server into the store, adding or replacing it.
     */
    protected abstract void put(String id, String data);

    protected abstract void delete(String id);

    /**
     * Items added or changed since the last sync, and deletions of items synced before.
     */
    @Override
    public synchronized List<TrayDimens> getItems() {
        JSONObject synced = synced();
        Map<String, String> current = current();
        List<TrayDimens> items = new ArrayList<TrayDimens>();
        // Every item in one batch carries this same timestamp.
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> e : current.entrySet()) {
            // The null default makes an id missing from the snapshot unequal to any value, so it
            // goes out as a PUT; a value equal to the snapshot's is skipped.
            if (!e.getValue().equals(synced.optString(e.getKey(), null))) {
                items.add(new TrayDimens(e.getKey(), e.getValue().getBytes(UTF8), now, TrayDimens.OPERATION_PUT));
            }
        }
        for (Iterator<String> ids = synced.keys(); ids.hasNext(); ) {
            String id = ids.next();
            if (!current.containsKey(id)) {
                // Deletes carry empty data and are produced only for ids that the snapshot has and
                // the store lacks.
                items.add(new TrayDimens(id, new byte[0], now, TrayDimens.OPERATION_DELETE));
            }
        }
        return items;
    }

    @Override
    public synchronized void applyChanges(List<TrayDimens> changes) {
        // Only the snapshot is updated, not the store, so these items count as synced and getItems
        // stops reporting them until they change again.
        record(changes);
    }

    @Override
    public synchronized void applyUpdates(List<TrayDimens> updates) {
        for (TrayDimens item : updates) {
            if (item.getOperation() == TrayDimens.OPERATION_DELETE) {
                delete(item.getId());
            } else {
                // Decodes as UTF-8, matching how getItems encodes the data.
                put(item.getId(), new String(item.getData(), UTF8));
            }
        }
        // Recording after the store is written lets a later getItems see these items as unchanged
        // instead of sending them back.
        record(updates);
    }

    /**
     * Forgets what was synced, so the whole store is pushed again.
     */
    @Override
    public synchronized void reset() {
        PreferenceHelper.getInstance().remove(key);
    }

    private JSONObject synced() {
        try {
            // An unset key starts from an empty object, and unreadable JSON is treated the same
            // way, so every store item then counts as new.
            return new JSONObject(PreferenceHelper.getInstance().getString(key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void record(List<TrayDimens> items) {
        JSONObject synced = synced();
        try {
            for (TrayDimens item : items) {
                if (item.getOperation() == TrayDimens.OPERATION_DELETE) {
                    synced.remove(item.getId());
                } else {
                    synced.put(item.getId(), new String(item.getData(), UTF8));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        PreferenceHelper.getInstance().putString(key, synced.toString());
    }
}
