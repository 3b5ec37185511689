/*
 * Reads the contacts provider through the context's ContentResolver. It finds the contact for a
 * number, gets a contact's photo by id as raw bytes or by display name as a Bitmap, and saves the
 * latter as a PNG in the app's private files. Every query closes its cursor in finally, and any
 * failure gives null rather than an exception.
 */
package com.evrovan.safeline.framework.telephony;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evrovan.safeline.base.util.codec.Encoder;
import com.evrovan.safeline.framework.telephony.region.ContactInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Contacts of numbers and their photos, from the contacts provider.
 */
public class PhoneCallInfo {

    private final ContentResolver resolver;
    private final File photoDir;

    public PhoneCallInfo(Context context) {
        resolver = context.getContentResolver();
        // The directory lives under the app's private files dir and is only created on the first
        // save.
        photoDir = new File(context.getFilesDir(), "contact_pic");
    }

    /**
     * The contact with this number; null for none, an empty number or unreadable contacts.
     */
    public ContactInfo lookupContact(PhoneNumber number) {
        // An empty number returns early, before any query reaches the provider.
        if (TextUtils.isEmpty(number.getNumber())) {
            return null;
        }
        Cursor cursor = null;
        try {
            // PhoneLookup does the number matching in the provider. The projection order fixes the
            // id at column 0 and the name at column 1, as read below.
            cursor = resolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number.getNumber())), new String[]{ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            // A null cursor or no rows both mean no contact. When several contacts share the
            // number, only the first row is used.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            ContactInfo contact = new ContactInfo();
            contact.contactId = cursor.getLong(0);
            contact.name = cursor.getString(1);
            return contact;
        } catch (Exception e) {
            // Failures such as lacking the contacts permission also come back as null.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The contact's photo saved as a file (files/contact_pic); null when it has none.
     */
    public String getPhotoPath(String name) {
        Bitmap photo = getContactPhoto(name);
        if (photo == null) {
            return null;
        }
        try {
            // The result of mkdirs is ignored; if the directory cannot be made, the
            // FileOutputStream below throws and the catch returns null.
            photoDir.mkdirs();
            // The file name comes from the name's UTF-8 bytes, so the same name always maps to the
            // same file and a later save overwrites it. A null name is turned into the text "null"
            // by String.valueOf.
            File file = new File(photoDir, Encoder.encode(String.valueOf(name).getBytes("UTF-8")) + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The thumbnail stored for the contact id; null without one.
     */
    public byte[] getContactPhoto(int contactId) {
        // The int id is widened to long, and the photo sub-directory of the contact's URI holds
        // its thumbnail row.
        Uri photo = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Cursor cursor = null;
        try {
            cursor = resolver.query(photo, new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
            // The blob is read from the first row only.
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
            // decodeStream can also return null when the stored data is not a decodable image.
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
