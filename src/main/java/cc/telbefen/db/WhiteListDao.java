/*
 * Keeps a list of package names in a single-column SQLite table and answers whether a given
 * package is in it. One shared instance from getInstance opens the database lazily through
 * WhiteListDbHelper and reuses the handle. addPackage consults hasPackage, then deletes and
 * reinserts, so a package added that way is stored once. replaceAll and clear rewrite or empty the
 * table, and both set the application's swipeEnabled flag to true. getAll reads the names back
 * through readPackage.
 */
package cc.telbefen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WhiteListDao {
    private SQLiteDatabase database;

    /**
     * Monitor used by addPackage and replaceAll so their multi-step writes don't interleave.
     */
    private final byte[] lock = new byte[0];

    /**
     * Refreshed by each getInstance call and required by openDatabase, so the DAO has to be
     * reached through getInstance.
     */
    private static Context appContext = null;

    private static WhiteListDao instance = null;

    public static WhiteListDao getInstance() {
        if (instance == null) {
            instance = new WhiteListDao();
        }
        appContext = TelbeFenApplication.getInstance();
        return instance;
    }

    /**
     * Returns the cached handle while it is open, otherwise builds a new helper. May return null
     * when the helper couldn't open the file, so callers check for null.
     */
    private SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            if (database != null) {
                database.close();
            }
            database = new WhiteListDbHelper(appContext).getWritableDatabase();
        }
        return database;
    }

    /**
     * True as soon as one row matches the name. A null database, an empty result or any exception
     * leaves the answer false.
     */
    public boolean hasPackage(String packageName) {
        boolean exist = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = openDatabase();
            if (db == null) {
                return exist;
            }
            cursor = db
                    .query("white_list_show", null, "packagename=? ",
                            new String[]{packageName}, null, null,
                            null);

            if (cursor != null && cursor.moveToFirst()) {
                exist = true;
            }
        } catch (Exception e) {
            LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return exist;
    }

    /**
     * Null or empty names are skipped and return false. An existing row for the name is deleted
     * first, so the package ends up with exactly one row and a fresh id. Returns true when the
     * insert gave a row id.
     */
    public boolean addPackage(String packageName) {
        long total = 0;
        if (!TextUtils.isEmpty(packageName)) {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = openDatabase();
                    if (db != null) {
                        // hasPackage goes through openDatabase too and gets the same cached
                        // handle, so the check and the delete work on one database.
                        boolean has = hasPackage(packageName);
                        if (has) {
                            db.delete(
                                    "white_list_show",
                                    "packagename=?",
                                    new String[]{packageName});
                        }
                        total = db.insert("white_list_show", null,
                                toValues(packageName));
                    }
                } catch (Exception e) {
                    LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
                }
            }
        }
        return total > 0;
    }

    /**
     * Names come back in SQLite's default order, since no ordering is given. A row readPackage
     * fails on appears as null.
     */
    public ArrayList<String> getAll() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = openDatabase();
            if (db == null) {
                return list;
            }
            cursor = db.query("white_list_show", null, null, null,
                    null, null, null);
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String i = readPackage(cursor);
                list.add(i);
            }
        } catch (Exception e) {
            LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * swipeEnabled is set before any check, so it becomes true even for a null or empty list. Such
     * a list leaves the table unchanged and returns false. Otherwise the result reflects only the
     * last insert: if the last one returns -1, the result is false.
     */
    public boolean replaceAll(List<String> list) {
        long total = 0;
        TelbeFenApplication.getInstance().swipeEnabled = true;
        if (list != null && list.size() > 0) {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = openDatabase();
                    if (db == null) {
                        return false;
                    }
                    // Reset the autoincrement counter before refilling the table
                    db.delete("sqlite_sequence", "name =? ",
                            new String[]{"white_list_show"});
                    db.delete("white_list_show", null, null);
                    for (String item : list) {
                        total = db.insert("white_list_show", null,
                                toValues(item));
                    }
                } catch (Exception e) {
                    LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
                }
            }
        }
        return total > 0;
    }

    /**
     * Also sets swipeEnabled to true. Returns the number of rows deleted, or 0 when the database
     * is null or a call throws.
     */
    public int clear() {
        int total = 0;
        try {
            TelbeFenApplication.getInstance().swipeEnabled = true;
            SQLiteDatabase db = openDatabase();
            if (db != null) {
                db.delete("sqlite_sequence", "name =? ",
                        new String[]{"white_list_show"});
                total = db.delete("white_list_show", null, null);
            }
        } catch (Exception e) {
            LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
        }
        return total;
    }

    /**
     * Null is returned when the packagename column can't be found or read.
     */
    public String readPackage(Cursor cursor) {
        String item = null;
        try {
            item = cursor.getString(cursor
                    .getColumnIndexOrThrow("packagename"));
        } catch (Exception e) {
            LogUtil.logInfo("WhiteListDbDAO", e.getMessage());
        }
        return item;
    }

    /**
     * Only packagename is put, and SQLite fills in the autoincrement id.
     */
    public ContentValues toValues(String packageName) {
        ContentValues values = new ContentValues();
        values.put("packagename", packageName);
        return values;
    }

}
