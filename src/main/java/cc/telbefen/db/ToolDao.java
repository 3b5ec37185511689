/*
 * Keeps the ordered list of tool shortcuts in the SQLite table tools through a lazily created
 * singleton, in the same way as the contact store. saveTools rewrites the table, loadTools reads
 * it back, clearTools empties it, and a UsageListener hears about saves and clears. Rows store a
 * tool id and a name, but reading rebuilds each ToolShortcut from the id alone and takes its label
 * from ToggleRegistry. The static mappers are shared with ToolDbHelper's schema upgrade.
 */
package cc.telbefen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ToolShortcut;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolDao {

    private static ToolDao instance;
    private static Context context;

    private final byte[] lock = new byte[0];
    private SQLiteDatabase database;
    private UsageListener listener;

    public static ToolDao getInstance() {
        if (instance == null) {
            instance = new ToolDao();
        }
        // Set on every call; getDatabase passes it to ToolDbHelper.
        context = TelbeFenApplication.getInstance();
        return instance;
    }

    public void setListener(UsageListener listener) {
        this.listener = listener;
    }

    /**
     * Reopens through a new ToolDbHelper when the cached handle is missing or closed. The result
     * can be null if that helper's recovery fails.
     */
    private SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (database != null) {
                database.close();
            }
            ToolDbHelper dbHelper = new ToolDbHelper(context);
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Works like the contact store's save, except that every Shortcut is inserted whatever its
     * subtype. With three tools, the rows get ids 1 to 3 after the counter reset, the last insert
     * returns 3, and the method returns true. Null input returns false, and empty input clears the
     * table and returns true.
     */
    public boolean saveTools(List<Shortcut> shortcutEntities, boolean sync) {
        long rowId = 0;
        if (shortcutEntities == null) {
            return false;
        }
        if (shortcutEntities.size() <= 0) {
            clearTools(sync);
            return true;
        }
        synchronized (lock) {
            Cursor result = null;
            try {
                SQLiteDatabase db = getDatabase();
                if (db != null) {
                    db.delete("sqlite_sequence", "name =? ", new String[]{"tools"});
                    db.delete("tools", null, null);
                    for (Shortcut shortcutEntity : shortcutEntities) {
                        rowId = db.insert("tools", null, toValues(shortcutEntity));
                    }
                    if (listener != null) {
                        listener.onListChanged(shortcutEntities, sync);
                    }
                }
            } catch (Exception e) {
                LogUtil.logInfo("ToolDbDAO", e.getMessage());
            } finally {
                if (result != null) {
                    result.close();
                }
            }
        }
        return rowId > 0;
    }

    /**
     * Returns all rows in query order, with a null entry for any row fromCursor cannot map. If an
     * exception stops reading, the partial list is returned.
     */
    public List<Shortcut> loadTools() {
        List<Shortcut> shortcutEntities = new ArrayList<>();
        Cursor result = null;
        try {
            SQLiteDatabase db = getDatabase();
            if (db != null) {
                result = db.query("tools", null, null, null, null, null, null);
                if (result != null) {
                    while (result.moveToNext()) {
                        Shortcut shortcutEntity = fromCursor(result);
                        shortcutEntities.add(shortcutEntity);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logInfo("ToolDbDAO", e.getMessage());
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return shortcutEntities;
    }

    /**
     * The listener hears of the empty list before the rows are deleted. The return value is the
     * deleted count, or 0 on failure.
     */
    public int clearTools(boolean sync) {
        int result = 0;
        try {
            SQLiteDatabase db = getDatabase();
            if (db != null) {
                db.delete("sqlite_sequence", "name =? ", new String[]{"tools"});
                if (listener != null) {
                    listener.onListChanged(new ArrayList<Shortcut>(), sync);
                }
                result = db.delete("tools", null, null);
            }
        } catch (Exception e) {
            LogUtil.logInfo("ToolDbDAO", e.getMessage());
        }
        return result;
    }

    /**
     * Static so that the schema upgrade can reuse it. Only tool_id is read; the label comes from
     * ToggleRegistry's title for that id, so a stored tool_name never reaches the shortcut.
     */
    public static Shortcut fromCursor(Cursor cursor) {
        try {
            String path = cursor.getString(cursor.getColumnIndexOrThrow("tool_id"));
            String label = ToggleRegistry.getInstance().getTitle(path);
            return new ToolShortcut(label, path);
        } catch (Exception e) {
            LogUtil.logInfo("ToolDbDAO", e.getMessage());
        }
        return null;
    }

    /**
     * Accepts any Shortcut and writes its label and path. ToolDbHelper also uses it to rewrite
     * rows during upgrade.
     */
    public static ContentValues toValues(Shortcut shortcutEntity) {
        ContentValues values = new ContentValues();
        values.put("tool_name", shortcutEntity.label);
        values.put("tool_id", shortcutEntity.path);
        return values;
    }
}
