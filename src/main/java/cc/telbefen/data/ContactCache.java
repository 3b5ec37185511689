/*
 * Caches phone contacts from the contacts provider and merges each phone-number row into one
 * ContactInfo2 per contact id. getContacts loads the cache lazily under the object lock and keeps
 * it until loaded is cleared. A ContactObserver registered on the phone URI clears that flag and
 * reloads when contacts change. hasContact and getContact read only what the last load left in the
 * map, so they find nothing before the first getContacts call. searchContacts and positionOf
 * bypass the cache and query the provider directly.
 */
package cc.telbefen.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.ContactInfo2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class ContactCache {
    /**
     * The constructor calls TelbeFenApplication.getInstance(), so the application object must
     * exist before this field is first touched.
     */
    public static final ContactCache instance = new ContactCache();
    /**
     * Keyed by contact id; the LinkedHashMap keeps contacts in the sort_key order of each id's
     * first row.
     */
    private LinkedHashMap<String, ContactInfo2> contacts = new LinkedHashMap<String, ContactInfo2>();
    /**
     * Package-visible so ContactObserver can clear it and force a rescan on the next getContacts
     * call.
     */
    boolean loaded = false;

    private ContactCache() {
        // A null handler means onChange runs on the thread that delivers the notification rather
        // than being posted to a looper.
        ContentObserver observer = new ContactObserver(this, null);

        final Uri contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        ContentResolver contentResolver = TelbeFenApplication.getInstance().getContentResolver();
        // With notifyForDescendants false, URIs below the phone URI do not trigger the observer.
        contentResolver.registerContentObserver(contentUri, false, observer);
    }

    public boolean isLoaded() {
        return loaded;
    }

    //  may take a lot of time to execute
    public synchronized List<ContactInfo2> getContacts() {
        // The whole load happens under the lock, so a concurrent caller waits rather than seeing a
        // half-filled map.
        if (!loaded) {

            contacts.clear();

            final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final Context context = TelbeFenApplication.getInstance();
            final ContentResolver resolver = context.getContentResolver();
            final String[] projection = getProjection();
            final String keys = "sort_key";
            // The provider returns one row per phone number, so a contact with two numbers yields
            // two rows with the same id.
            Cursor cursor = resolver.query(uri, projection, null, null, keys);

            if (cursor == null) {
                // A null cursor gives an empty list and leaves loaded false, so the next call
                // tries again.
                return new ArrayList<ContactInfo2>();
            }

            if (cursor.moveToFirst()) {
                do {
                    // Column indexes follow getProjection's order: id, name, photo URI, number,
                    // type.
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String photoUri = cursor.getString(2);
                    String number = cursor.getString(3);
                    int type = cursor.getInt(4);

                    // Rows (7, Ann, 555-1) and (7, Ann, 555-2) yield one entry holding both
                    // numbers.
                    if (contacts.keySet().contains(id)) {
                        ContactInfo2 item = contacts.get(id);
                        item.addNumber(number, type);
                    } else {
                        ContactInfo2 item = new ContactInfo2(id, name, number, photoUri, type);
                        contacts.put(id, item);
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();

            loaded = true;
        }

        // A new list on each call; the ContactInfo2 objects inside are the cached ones.
        return new ArrayList<ContactInfo2>(contacts.values());
    }

    public boolean hasContact(final String contactId) {
        boolean result = false;
        // An empty or null id returns false without taking the lock.
        if (!TextUtils.isEmpty(contactId) && contacts != null) {
            synchronized (this) {
                result = contacts.containsKey(contactId);
            }
        }
        return result;
    }

    public synchronized ContactInfo2 getContact(final String contactId) {
        return contacts.get(contactId);
    }

    /**
     * Prefix matches come first and names containing the key elsewhere follow; the shared map
     * keeps that order and merges the numbers of one id. With key "an", "Anna" comes from the
     * first query and "Joan" from the second.
     */
    public List<ContactInfo2> searchContacts(final String key) {
        LinkedHashMap<String, ContactInfo2> map = new LinkedHashMap<String, ContactInfo2>();

        final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        collectPrefixMatches(map, uri, key);
        collectContainsMatches(map, uri, key);

        return new ArrayList<ContactInfo2>(map.values());
    }

    public void collectPrefixMatches(final LinkedHashMap<String, ContactInfo2> matches, final Uri uri, final String key)
    {
        final Context context = TelbeFenApplication.getInstance();
        final ContentResolver resolver = context.getContentResolver();
        final String[] projection = getProjection();
        final String selection = Phone.DISPLAY_NAME + " LIKE ?";
        // The key is a bound argument, so quotes in it cannot alter the SQL, but % and _ in the
        // key still act as LIKE wildcards.
        final String[] selectionArgs = new String[]{key + "%"};
        final String order = "sort_key";
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, order);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String photoUri = cursor.getString(2);
                String number = cursor.getString(3);
                int type = cursor.getInt(4);

                if (matches.containsKey(id)) {
                    ContactInfo2 item = matches.get(id);
                    item.addNumber(number, type);
                } else {
                    ContactInfo2 item = new ContactInfo2(id, name, number, photoUri, type);
                    matches.put(id, item);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    public void collectContainsMatches(final LinkedHashMap<String, ContactInfo2> matches, final Uri uri, final String key)
    {
        final Context context = TelbeFenApplication.getInstance();
        final ContentResolver resolver = context.getContentResolver();
        final String[] projection = getProjection();
        final String selection = Phone.DISPLAY_NAME + " LIKE ? AND " + Phone.DISPLAY_NAME
                + " NOT LIKE ?";
        // The NOT LIKE clause drops names already found by the prefix query. With key "an", "Joan"
        // passes and "Anna" is excluded.
        final String[] selectionArgs = new String[]{"%" + key + "%", key + "%"};
        final String order = "sort_key";
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, order);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String photoUri = cursor.getString(2);
                String number = cursor.getString(3);
                int type = cursor.getInt(4);

                if (matches.containsKey(id)) {
                    ContactInfo2 item = matches.get(id);
                    item.addNumber(number, type);
                } else {
                    ContactInfo2 item = new ContactInfo2(id, name, number, photoUri, type);
                    matches.put(id, item);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * This order fixes the cursor indexes 0 to 4 read by every loop in this class.
     */
    public String[] getProjection() {
        final String[] projection = new String[]{
                Data.CONTACT_ID,
                Data.DISPLAY_NAME,
                Data.PHOTO_URI,
                Phone.NUMBER,
                Phone.TYPE,
        };

        return projection;
    }

    /**
     * Returns the zero-based index of contactId among the contacts in sort_key order (its row in
     * the A-Z list), or -1 if it is absent. A contact with several numbers counts once.
     */
    public int positionOf(final String contactId) {
        // Also returned when the cursor is empty.
        int result = -1;

        final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        final String[] projection = new String[]{
                Data.CONTACT_ID
        };

        final Context context = TelbeFenApplication.getInstance();
        final ContentResolver resolver = context.getContentResolver();
        final String sortKey = "sort_key";
        Cursor cursor = resolver.query(uri, projection, null, null, sortKey);

        if (cursor.moveToFirst()) {
            int index = -1;
            HashSet<String> seen = new HashSet<String>();

            do {
                String id = cursor.getString(0);

                // index advances only on an id's first row, so for rows with ids A, A, B the
                // contact B gets position 1.
                if (seen.add(id)) {
                    index++;
                }
                if (TextUtils.equals(contactId, id)) {
                    result = index;
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();

        return result;
    }
}
