/*
 * Stores the user's top-contact shortcut list in the SQLite table top_contact, reached through a
 * lazily created singleton. saveContacts replaces the whole table with a given list, loadContacts
 * reads all rows back, and clearContacts empties it. toValues and fromCursor translate between
 * TopContactShortcut fields and columns. One database handle is cached per instance and reopened
 * through ContactDbHelper once it is closed. After a save or clear, the registered UsageListener
 * receives the new list and the caller's sync flag.
 */
package cc.telbefen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.TopContactShortcut;
import cc.telbefen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactDao {

    private static ContactDao instance;
    /**
     * Refreshed from TelbeFenApplication on every getInstance call. getDatabase hands it to
     * ContactDbHelper, so the database methods depend on getInstance having run first.
     */
    private static Context context;

    /**
     * Zero-length array used only as the monitor around saveContacts' delete-then-insert sequence.
     */
    private final byte[] lock = new byte[0];
    private SQLiteDatabase database;
    private UsageListener listener;

    public static ContactDao getInstance() {
        if (instance == null) {
            instance = new ContactDao();
        }
        context = TelbeFenApplication.getInstance();
        return instance;
    }

    public void setListener(UsageListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the cached handle while it is open; otherwise opens a fresh ContactDbHelper. That
     * helper's getWritableDatabase can return null after a failed open and retry, which is why
     * each caller checks for null.
     */
    private SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (database != null) {
                database.close();
            }
            ContactDbHelper dbHelper = new ContactDbHelper(context);
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Null input returns false and leaves the table alone, while an empty list goes to
     * clearContacts and returns true. Otherwise the id counter is reset, all rows are deleted, and
     * each TopContactShortcut is inserted in list order, skipping other Shortcut kinds. The result
     * reflects only the last insert: two contacts get row ids 1 and 2, and 2 > 0 gives true. A
     * list with no TopContactShortcut leaves rowId at 0 and gives false.
     */
    public boolean saveContacts(List<Shortcut> topContactItems, boolean sync) {
        long rowId = 0;
        if (topContactItems == null) {
            return false;
        }
        if (topContactItems.size() <= 0) {
            clearContacts(sync);
            return true;
        }
        synchronized (lock) {
            Cursor result = null;
            try {
                SQLiteDatabase db = getDatabase();
                if (db != null) {
                    // Deleting this sqlite_sequence row restarts AUTOINCREMENT ids at 1 for the
                    // rewritten rows.
                    db.delete("sqlite_sequence", "name =? ", new String[]{"top_contact"});
                    db.delete("top_contact", null, null);
                    for (Shortcut topContactItem : topContactItems) {
                        if (topContactItem instanceof TopContactShortcut) {
                            rowId = db.insert("top_contact", null, toValues((TopContactShortcut) topContactItem));
                        }
                    }
                    // Reached only when the deletes and inserts above did not throw; the listener
                    // gets the caller's own list.
                    if (listener != null) {
                        listener.onListChanged(topContactItems, sync);
                    }
                }
            } catch (Exception e) {
                LogUtil.logInfo("ContactDbDAO", e.getMessage());
            } finally {
                if (result != null) {
                    result.close();
                }
            }
        }
        return rowId > 0;
    }

    /**
     * Queries top_contact with no filter or ordering and maps each row through fromCursor, so a
     * row that fails to map is added as null. If an exception stops the loop, the rows collected
     * so far are returned.
     */
    public List<Shortcut> loadContacts() {
        List<Shortcut> topContacts = new ArrayList<>();
        Cursor result = null;
        try {
            SQLiteDatabase db = getDatabase();
            if (db != null) {
                result = db.query("top_contact", null, null, null, null, null, null);
                if (result != null) {
                    while (result.moveToNext()) {
                        Shortcut topContactItem = fromCursor(result);
                        topContacts.add(topContactItem);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logInfo("ContactDbDAO", e.getMessage());
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return topContacts;
    }

    /**
     * Resets the id counter and tells the listener the list is now empty. It then deletes all rows
     * and returns the deleted count, or 0 when no database is available or something throws.
     */
    public int clearContacts(boolean sync) {
        int result = 0;
        try {
            SQLiteDatabase db = getDatabase();
            if (db != null) {
                db.delete("sqlite_sequence", "name =? ", new String[]{"top_contact"});
                if (listener != null) {
                    listener.onListChanged(new ArrayList<Shortcut>(), sync);
                }
                result = db.delete("top_contact", null, null);
            }
        } catch (Exception e) {
            LogUtil.logInfo("ContactDbDAO", e.getMessage());
        }
        return result;
    }

    /**
     * Reads the five text columns by name, and contact_id becomes the shortcut's path. Returns
     * null when a column is absent or reading throws.
     */
    public Shortcut fromCursor(Cursor cursor) {
        try {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("person_name"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("contact_id"));
            String personPortraitUri = cursor.getString(cursor.getColumnIndexOrThrow("person_portrait_uri"));
            String number = cursor.getString(cursor.getColumnIndexOrThrow("person_number"));
            String numberType = cursor.getString(cursor.getColumnIndexOrThrow("person_number_type"));

            return new TopContactShortcut(path, name, personPortraitUri, number, numberType);
        } catch (Exception e) {
            LogUtil.logInfo("ContactDbDAO", e.getMessage());
        }
        return null;
    }

    /**
     * Inverse of fromCursor; the shortcut's initial field is what lands in person_number_type.
     */
    public ContentValues toValues(TopContactShortcut topContactItem) {
        ContentValues values = new ContentValues();
        values.put("person_portrait_uri", topContactItem.photoUri);
        values.put("person_name", topContactItem.label);
        values.put("contact_id", topContactItem.path);
        values.put("person_number", topContactItem.number);
        values.put("person_number_type", topContactItem.initial);
        return values;
    }
}
