/*
 * Stores the mostly-used shortcut list in its own SQLite table and reads and writes it as whole
 * lists of Shortcut objects. One shared instance from getInstance opens the database lazily
 * through MostlyUsedDbHelper and keeps the handle. replaceAll and clear rewrite the table, then
 * report its new contents and the notify flag to the UsageListener. getAll turns rows back into
 * items through readItem, tagged as MostlyUsed.
 */
package cc.telbefen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.AppShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ShortcutType;
import cc.telbefen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MostlyUsedDao {

	private SQLiteDatabase database;

	private UsageListener listener;

	/**
	 * Monitor object only. It serializes replaceAll so two callers can't interleave their
	 * delete-and-insert runs.
	 */
	private final byte[] lock = new byte[0];

	/**
	 * Assigned by getInstance and used by openDatabase, so instances must come from getInstance.
	 */
	private static Context appContext = null;

	private static MostlyUsedDao instance = null;

	public static MostlyUsedDao getInstance() {
		if (instance == null) {
			instance = new MostlyUsedDao();
		}
		appContext = TelbeFenApplication.getInstance();
		return instance;
	}

	public void setListener(UsageListener listener) {
		this.listener = listener;
	}

	/**
	 * Keeps one handle and reopens only when it is missing or closed. Null is passed through when
	 * the helper couldn't open the file.
	 */
	private SQLiteDatabase openDatabase() {
		if (database == null || !database.isOpen()) {
			if (database != null) {
				database.close();
			}
			database = new MostlyUsedDbHelper(appContext).getWritableDatabase();
		}
		return database;
	}

	/**
	 * The boolean reflects only the final insert: if the last of several inserts returns -1, the
	 * result is false. An empty list goes to clear and yields true. A null list yields false
	 * untouched.
	 */
	public boolean replaceAll(List<Shortcut> list, boolean notify) {
		long total = 0;
		if (list != null) {
			if (list.size() <= 0) {
				clear(notify);
				return true;
			}
			synchronized (lock) {
				try {
					SQLiteDatabase db = openDatabase();
					if (db != null) {
						// Reset the autoincrement counter before refilling the table
						db.delete("sqlite_sequence", "name =? ",
								new String[] { "mostly_used" });
						db.delete("mostly_used", null, null);
						for (Shortcut shortcut : list) {
							total = db.insert("mostly_used", null,
									toValues(shortcut));
						}
						// The caller's list is handed over unchanged, once the inserts are done.
						if (listener != null) {
							listener.onListChanged(list, notify);
						}
					}
				} catch (Exception e) {
					LogUtil.logInfo("MostlyUsedDbDAO", e.getMessage());
				}
			}
		}
		return total > 0;
	}

	/**
	 * Rows come back in SQLite's default order. A null from readItem is kept in the list.
	 */
	public List<Shortcut> getAll() {
		List<Shortcut> list = new ArrayList<Shortcut>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = openDatabase();
			if (db == null) {
				return list;
			}
			cursor = db.query("mostly_used", null, null, null,
					null, null, null);
			if (cursor == null) {
				return list;
			}
			while (cursor.moveToNext()) {
				Shortcut i = readItem(cursor);
				list.add(i);
			}
		} catch (Exception e) {
			LogUtil.logInfo("MostlyUsedDbDAO", e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Notifies with an empty list before the delete runs. Returns the number of deleted rows, or 0
	 * if anything failed.
	 */
	public int clear(boolean notify) {
		int total = 0;
		try {
			SQLiteDatabase db = openDatabase();
			if (db != null) {
				db.delete("sqlite_sequence", "name =? ",
						new String[] { "mostly_used" });
				if (listener != null) {
					listener.onListChanged(new ArrayList<Shortcut>(), notify);
				}
				total = db.delete("mostly_used", null, null);
			}
		} catch (Exception e) {
			LogUtil.logInfo("MostlyUsedDbDAO", e.getMessage());
		}
		return total;
	}

	/**
	 * A failing column lookup leaves item null, and null is returned.
	 */
	public Shortcut readItem(Cursor cursor) {
		AppShortcut item = null;
		try {
			String appName = cursor.getString(cursor
					.getColumnIndexOrThrow("appname"));
			String packageName = cursor
					.getString(cursor
							.getColumnIndexOrThrow("packagename"));
			item = new AppShortcut(appName, packageName,
					ShortcutType.MostlyUsed);

		} catch (Exception e) {
			LogUtil.logInfo("MostlyUsedDbDAO", e.getMessage());
		}
		return item;
	}

	/**
	 * label goes to appname and path to packagename, the pair readItem reads back.
	 */
	public ContentValues toValues(Shortcut item) {
		ContentValues values = new ContentValues();
		values.put("appname", item.label);
		values.put("packagename", item.path);
		return values;
	}

}
