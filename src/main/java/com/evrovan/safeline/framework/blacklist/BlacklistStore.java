/*
 * Wraps one SQLite database that every instance shares through a static helper. The instance's
 * table decides what getAll, add, remove and contains touch, while addToBlacklist, addToWhitelist
 * and the counts name their table directly. Every write ends in a broadcast so open lists can
 * reload.
 */
package com.evrovan.safeline.framework.blacklist;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The blacklist in the call blocker's database (table "blacklist"; the whitelist is a table of the
 * same shape). A number is stored once per list: adding it again replaces the row. Each change is
 * announced to the call-blocker page ("black_modify_bc" or "white_modify_bc").
 */
public class BlacklistStore {

    /**
     * Static so the blacklist and whitelist stores share one open database. It is built once,
     * under the class lock, with the first caller's application context.
     */
    private static SQLiteOpenHelper helper;

    private final String table;
    private final Context context;

    public BlacklistStore(Context context) {
        this(context, "blacklist");
    }

    protected BlacklistStore(Context context, String table) {
        this.table = table;
        this.context = context.getApplicationContext();
        synchronized (BlacklistStore.class) {
            if (helper == null) {
                helper = new SQLiteOpenHelper(context.getApplicationContext(), "sfl_blacklist.db", null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        for (String t : new String[]{"blacklist", "whitelist"}) {
                            // Both tables are created together, so either store works on a fresh
                            // database.
                            db.execSQL("CREATE TABLE " + t + " (number TEXT PRIMARY KEY, name TEXT, name2 TEXT,"
                                    + " kind INTEGER, time INTEGER, type TEXT)");
                        }
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
    }

    /**
     * Newest first.
     */
    public ArrayList<BlacklistEntry> getAll() {
        ArrayList<BlacklistEntry> list = new ArrayList<BlacklistEntry>();
        // Sorted by time descending. The cursor closes in finally even if reading a row throws.
        Cursor c = helper.getReadableDatabase().query(table,
                new String[]{"number", "name", "name2", "kind", "time", "type"}, null, null, null, null, "time DESC");
        try {
            while (c.moveToNext()) {
                list.add(new BlacklistEntry(c.getString(0), c.getString(1), c.getString(2), c.getInt(3),
                        c.getLong(4), c.getString(5)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void add(BlacklistEntry entry) {
        insert(table, entry);
        changed(table);
    }

    public void addToBlacklist(BlacklistEntry entry) {
        // Writes to blacklist even when called on a WhitelistStore.
        insert("blacklist", entry);
        changed("blacklist");
    }

    public void addToWhitelist(BlacklistEntry entry) {
        insert("whitelist", entry);
        changed("whitelist");
    }

    public void remove(String number) {
        // Matches the exact stored number and broadcasts even when no row was deleted.
        helper.getWritableDatabase().delete(table, "number=?", new String[]{number});
        changed(table);
    }

    public boolean contains(BlacklistEntry entry) {
        // Compares only the number; name and type play no part.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table, "number=?",
                new String[]{entry.number}) > 0;
    }

    public int getBlacklistCount() {
        // queryNumEntries returns a long, which is cast to int here.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "blacklist");
    }

    public int getWhitelistCount() {
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "whitelist");
    }

    private void changed(String list) {
        // Any table other than "blacklist" sends the whitelist action.
        context.sendBroadcast(new Intent("blacklist".equals(list) ? "black_modify_bc" : "white_modify_bc"));
    }

    private static void insert(String table, BlacklistEntry e) {
        ContentValues v = new ContentValues();
        v.put("number", e.number);
        v.put("name", e.name);
        v.put("name2", e.name2);
        v.put("kind", e.kind);
        v.put("time", e.time);
        v.put("type", e.type);
        // CONFLICT_REPLACE swaps in the whole row, so re-adding a number with a fresh time moves
        // it to the top of getAll.
        helper.getWritableDatabase().insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
