/*
 * Connects mark_table to StoreSyncHandler. current reads every row into number-to-JSON pairs, and
 * put and delete write incoming changes straight to the table before announcing them. The table
 * must already exist in this DbHelper's database; QuickMarkService creates it.
 */
package com.evrovan.safeline.framework.mark;

import android.content.Intent;
import android.database.Cursor;

import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.base.db.DbHelper;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.sync.client.StoreSyncHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Syncs the user's tags ("kDataTypeMark"), the mark service's "mark_table": one item per number,
 * its data the tag and its type as JSON. A tag taken from the server is announced as
 * "mark_changed" on the in-app broadcast bus.
 */
public class MarkSyncHandler extends StoreSyncHandler {

    private final DbHelper db;

    public MarkSyncHandler(DbHelper db) {
        super("kDataTypeMark");
        this.db = db;
    }

    @Override
    protected Map<String, String> current() {
        Map<String, String> items = new HashMap<String, String>();
        // Numbers are used exactly as stored, as the sync ids.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT number, tag, type FROM mark_table", null);
        try {
            while (c.moveToNext()) {
                items.put(c.getString(0), new JSONObject().put("tag", c.getString(1)).put("type", c.getInt(2)).toString());
            }
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked; the cursor still closes in finally.
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return items;
    }

    @Override
    protected void put(String id, String data) {
        try {
            JSONObject j = new JSONObject(data);
            // INSERT OR REPLACE keeps one row per number. getString and getInt throw when tag or
            // type is missing, so incomplete data is rejected.
            db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO mark_table (number, tag, type) VALUES (?, ?, ?)",
                    new Object[]{id, j.getString("tag"), j.getInt("type")});
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Announced only after the write succeeded; a JSON error leaves the method before this
        // line.
        changed();
    }

    @Override
    protected void delete(String id) {
        db.getWritableDatabase().execSQL("DELETE FROM mark_table WHERE number = ?", new Object[]{id});
        changed();
    }

    /**
     * Expects a BroadcastCenter to be registered; without one this fails with a
     * NullPointerException.
     */
    private void changed() {
        ((BroadcastCenter) ServiceLocator.getInstance().getService(BroadcastCenter.class)).send(new Intent("mark_changed"));
    }
}
