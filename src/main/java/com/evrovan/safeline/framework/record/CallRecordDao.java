/*
 * Wraps the blocked_calls table behind the helper that CallDataService builds. insert adds a row
 * marked unread, query reads rows into BlockCallData, markAllRead marks every unread row as read,
 * delete removes one row by id, and getBlockedCallCount counts unread rows. Each method fetches
 * the database from the helper itself, so no call depends on another having run first.
 */
package com.evrovan.safeline.framework.record;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The blocked calls (table "blocked_calls"). A call counts as new until the list is opened.
 */
public class CallRecordDao {

    private final SQLiteOpenHelper helper;

    CallRecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public boolean insert(String number, String name, long time, long blockTime, String type, int blockType) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("name", name);
        v.put("time", time);
        v.put("block_time", blockTime);
        v.put("type", type);
        v.put("block_type", blockType);
        v.put("read", 0);
        // Returns false when SQLite's insert reports -1, meaning no row was written.
        return helper.getWritableDatabase().insert("blocked_calls", null, v) != -1;
    }

    /**
     * Newest first; a null number gives every call, else only that number's.
     */
    public ArrayList<BlockCallData> query(String number) {
        ArrayList<BlockCallData> list = new ArrayList<BlockCallData>();
        // Columns are read below by position 0 to 6, so the order of this array must match those
        // getLong, getString and getInt indexes.
        Cursor c = helper.getReadableDatabase().query("blocked_calls",
                new String[]{"_id", "number", "name", "time", "type", "block_type", "read"},
                number == null ? null : "number=?", number == null ? null : new String[]{number},
                null, null, "time DESC");
        try {
            while (c.moveToNext()) {
                BlockCallData d = new BlockCallData();
                d.id = c.getLong(0);
                d.number = c.getString(1);
                d.name = c.getString(2);
                d.time = c.getLong(3);
                d.type = c.getString(4);
                d.blockType = c.getInt(5);
                // Any nonzero stored value reads as true.
                d.read = c.getInt(6) != 0;
                list.add(d);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            c.close();
        }
        return list;
    }

    public void markAllRead() {
        ContentValues v = new ContentValues();
        v.put("read", 1);
        // Only rows with read=0 are updated, so getBlockedCallCount returns 0 right after this
        // call.
        helper.getWritableDatabase().update("blocked_calls", v, "read=0", null);
    }

    public void delete(BlockCallData data) {
        // Matches on id alone, so the data must have come from query; a fresh BlockCallData has id
        // 0, which no AUTOINCREMENT row has.
        helper.getWritableDatabase().delete("blocked_calls", "_id=?", new String[]{Long.toString(data.id)});
    }

    /**
     * Blocked calls not seen in the list yet.
     */
    public int getBlockedCallCount() {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "blocked_calls", "read=0");
    }
}
