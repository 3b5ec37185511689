/*
 * Opens top_contact.db at schema version 1 and creates its single table, an AUTOINCREMENT id plus
 * five text columns, which ContactDao reads and writes.
 */
package cc.telbefen.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ContactDbHelper extends SQLiteOpenHelper {
    private SQLiteDatabase database;
    private Context context = null;

    public ContactDbHelper(Context context) {
        super(context, "top_contact.db", null, 1);
        this.context = context;
    }

    /**
     * If opening throws SQLException, the database file is deleted and opened again, which loses
     * the stored contacts. When the retry also fails, the field's last value is returned, which is
     * null for a new helper.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        try {
            database = super.getWritableDatabase();
        } catch (SQLException e) {
            try {
                context.deleteDatabase("top_contact.db");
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
        // Any version increase drops and recreates the table, discarding its rows.
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE top_contact");
            onCreate(db);
        }
    }

    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append("top_contact").append("(");
        // AUTOINCREMENT makes SQLite track this table in sqlite_sequence, the row ContactDao
        // deletes to restart ids.
        sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append("contact_id TEXT,");
        sql.append("person_name TEXT,");
        sql.append("person_number TEXT,");
        sql.append("person_number_type TEXT,");
        sql.append("person_portrait_uri TEXT");
        sql.append(")");
        db.execSQL(sql.toString());
    }
}
