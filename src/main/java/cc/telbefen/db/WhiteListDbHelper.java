/*
 * Manages white_list.db at schema version 1 and creates the single-column package table on first
 * open. If opening throws SQLException, the file is deleted and opened again, so the caller
 * receives an empty database rather than an error.
 */
package cc.telbefen.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WhiteListDbHelper extends SQLiteOpenHelper {
	private SQLiteDatabase database;

	private Context context = null;

	public WhiteListDbHelper(Context context) {
		super(context, "white_list.db", null, 1);
		this.context = context;
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		synchronized (this) {
			try {
				database = super.getWritableDatabase();
			} catch (SQLException ex) {
				// The database file could not be opened: recreate it
				try {
					context.deleteDatabase("white_list.db");
					database = super.getWritableDatabase();
				} catch (SQLException e) {
				} catch (Exception e) {
				}
			} catch (Exception ex) {
			}
			return database;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so all stored names are lost.
		if (oldVersion < newVersion) {
			db.execSQL("DROP TABLE white_list_show");
			onCreate(db);
		}
	}

	private void createTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS white_list_show(");
		// AUTOINCREMENT adds the table to sqlite_sequence, whose row the DAO deletes so ids
		// restart.
		sb.append("id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("packagename TEXT");
		sb.append(")");
		db.execSQL(sb.toString());
	}
}
