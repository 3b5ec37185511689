package com.evrovan.safeline.framework.telephony;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/**
 * Contact photos from the contacts provider.
 */
public class PhoneCallInfo {

    private final ContentResolver resolver;

    public PhoneCallInfo(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * The thumbnail stored for the contact id; null without one.
     */
    public byte[] getContactPhoto(int contactId) {
        Uri photo = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Cursor cursor = null;
        try {
            cursor = resolver.query(photo, new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The photo of the first contact with this display name; null without one.
     */
    public Bitmap getContactPhoto(String name) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID},
                    ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{String.valueOf(name)}, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
            InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver, contact);
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
