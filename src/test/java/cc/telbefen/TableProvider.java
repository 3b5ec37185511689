/*
 * Serves system data in tests from an in-memory SQLite database. install() has Robolectric create
 * and register the provider, which runs onCreate() and opens the database, and only then issues
 * one CREATE TABLE per spec. Queries, inserts and deletes all pick their table by the address's
 * last segment. Only inserts and deletes send change notifications.
 */
package cc.telbefen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A system content provider for tests (contacts, call log): rows of one SQLite table per last
 * path segment ("phones", "calls"), queried with the caller's own selection and order; a contacts
 * phone lookup ("phone_lookup/<number>") reads the "phones" rows of that number.
 */
public class TableProvider extends ContentProvider {
    /**
     * Null until onCreate() runs. setupContentProvider() calls onCreate() before install() uses
     * this field.
     */
    SQLiteDatabase db;

    /** Registers a provider for the authority with the given tables, e.g. "phones(contact_id, ...)". */
    public static TableProvider install(String authority, String... tables) {
        TableProvider provider = Robolectric.setupContentProvider(TableProvider.class, authority);
        for (String table : tables) {
            // The spec is appended as written, e.g. "phones(contact_id, display_name, data1)" runs
            // as "CREATE TABLE phones(contact_id, display_name, data1)".
            provider.db.execSQL("CREATE TABLE " + table);
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private static String table(Uri uri) {
        // For an address whose path is /calls this returns "calls"; the authority plays no part.
        return uri.getPathSegments().get(uri.getPathSegments().size() - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The caller's selection and arguments are ignored here. The number comes only from the
        // last segment and must equal the stored data1 exactly.
        if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
            // a number's contacts: the "phones" rows with that number, the contact's id as _id
            return db.query("(SELECT contact_id AS _id, display_name, data1 AS number FROM phones)", projection,
                    "number = ?", new String[]{uri.getLastPathSegment()}, null, null, order);
        }
        Cursor cursor = db.query(table(uri), projection, selection, args, null, null, order);
        // as the system's providers do: a change under the address refreshes the cursor's readers
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLite returns -1 when the row cannot be inserted, and the returned address then ends in
        // -1.
        long id = db.insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete(table(uri), selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Unlike insert and delete, an update sends no change notification, so open cursors are
        // not refreshed by it.
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported for any address.
        return null;
    }
}
