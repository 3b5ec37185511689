/*
 * Opens tools.db at schema version 2, with the same recovery as the contact helper: on
 * SQLException the file is deleted and opened again. The table holds an AUTOINCREMENT id, tool_id
 * and tool_name. Moving from version 1 to 2 reads the old rows through ToolDao.fromCursor and
 * empties the table. It then writes the list back with a new first entry and a cap of nine rows,
 * all inside one transaction.
 */
package cc.telbefen.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ToolShortcut;
import cc.telbefen.toggle.ToggleItem;
import cc.telbefen.toggle.ToggleRegistry;

import java.util.ArrayList;
import java.util.List;

public class ToolDbHelper extends SQLiteOpenHelper {
    private SQLiteDatabase database;
    private Context context = null;

    public ToolDbHelper(Context context) {
        super(context, "tools.db", null, 2);
        this.context = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        try {
            database = super.getWritableDatabase();
        } catch (SQLException e) {
            try {
                context.deleteDatabase("tools.db");
                database = super.getWritableDatabase();
            } catch (SQLException e2) {
            } catch (Exception e3) {
            }
        } catch (Exception e4) {
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 1-to-2 step migrates; any other version pair leaves the table untouched.
        if (oldVersion == 1 && newVersion == 2) {
            Cursor result = null;
            // Any Throwable is swallowed and skips setTransactionSuccessful, so endTransaction
            // does not commit the deletes and inserts made here.
            db.beginTransaction();
            try {
                List<Shortcut> shortcutEntities = new ArrayList<>();
                if (db != null) {
                    result = db.query("tools", null, null, null, null, null, null);
                    if (result != null) {
                        while (result.moveToNext()) {
                            // Labels are taken from ToggleRegistry rather than from the stored
                            // tool_name, so the rewritten rows carry the registry's titles.
                            Shortcut shortcutEntity = ToolDao.fromCursor(result);
                            shortcutEntities.add(shortcutEntity);
                        }
                    }
                }
                result.close();
                // Resets the id counter so the rewritten rows are numbered from 1.
                db.delete("sqlite_sequence", "name =? ", new String[]{"tools"});
                db.delete("tools", null, null);

                // Put the toggle with id 13 first and keep at most nine tools
                ToggleItem toggleItem = (ToggleItem) ToggleRegistry.getInstance().getToggles().get(13);
                String labelThird = "";
                if (toggleItem != null) {
                    labelThird = toggleItem.getLabel();
                }
                shortcutEntities.add(0, new ToolShortcut(labelThird, String.valueOf(13)));
                // For example, eleven old rows plus the prepended entry make twelve. subList keeps
                // indexes 0 to 8, which are the new entry and the first eight old tools, so three
                // old tools are dropped.
                for (Shortcut shortcutEntity : (shortcutEntities.size() > 9 ? shortcutEntities.subList(0, 9) : shortcutEntities)) {
                    db.insert("tools", null, ToolDao.toValues(shortcutEntity));
                }
                db.setTransactionSuccessful();
            } catch (Throwable e) {
            } finally {
                db.endTransaction();
            }
        }
    }

    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append("tools").append("(");
        sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append("tool_id TEXT,");
        sql.append("tool_name TEXT");
        sql.append(")");
        db.execSQL(sql.toString());
    }
}
