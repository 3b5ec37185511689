/*
 * Looks up a contact display name through the PhoneLookup filter URI. The PhoneNumber overloads
 * unwrap the number and reuse getName, so every lookup shares its empty-input and error handling.
 */
package com.evrovan.safeline.app.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * Finds the contact name stored for a phone number through the contacts provider.
 */
public class ContactNameResolver {

    /**
     * Returns null for an empty number, a number no contact has, or when contacts cannot be read.
     */
    public static String getName(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Uri.encode keeps characters such as '#' or '+' from breaking the URI path.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = ServiceLocator.getInstance().getContext().getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            // Only the first row is read when several contacts share the number.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return of a found name.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isContact(PhoneNumber number) {
        // True only when a non-null name came back.
        return getContactName(number) != null;
    }

    public static String getContactName(PhoneNumber number) {
        return number == null ? null : getName(number.getNumber());
    }
}
