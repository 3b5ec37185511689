/*
 * Builds intents for other apps and launches them through one private start method. That method
 * catches every launch error, so callers never see a failure and get no result. editContact must
 * find the contact by its exact display name before it can launch anything.
 */
package com.evrovan.safeline.app.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * Hands a number to the dialer, the messaging app or the contacts app.
 */
public class IntentHelper {

    public static void callNumber(Context context, String number) {
        // ACTION_CALL places the call without the dialer's confirmation; a refusal for lack of
        // permission is caught in start.
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    public static void messageNumber(Context context, String number) {
        sendMessage(context, number, null);
    }

    /**
     * With no number the messaging app asks whom to send the text to.
     */
    public static void sendMessage(Context context, String number, String body) {
        // A null number becomes a bare "smsto:" URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        if (!TextUtils.isEmpty(body)) {
            // An empty or null body adds no extra, so the composer opens blank.
            intent.putExtra("sms_body", body);
        }
        start(context, intent);
    }

    /**
     * Opens the contact with this display name for editing.
     */
    public static void editContact(Context context, String name) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        try {
            // Matches the display name exactly and asks for the id and lookup key, in that order.
            Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY},
                    ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null);
            if (cursor == null) {
                // With no cursor, or no matching contact below, it returns without opening
                // anything.
                return;
            }
            try {
                // When several contacts share the name, the first row is edited.
                if (!cursor.moveToFirst()) {
                    return;
                }
                // Columns 0 and 1 follow the projection order above.
                intent.setData(ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1)));
            } finally {
                // Closed before the launch, including on the early return.
                cursor.close();
            }
        } catch (Exception e) {
            // Query failures open nothing.
            e.printStackTrace();
            return;
        }
        start(context, intent);
    }

    public static void addToExistingContact(Context context, String number) {
        // With the contact item type the contacts app lets the user pick an existing contact or
        // create one, prefilled with the number.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        start(context, intent);
    }

    public static void createNewContact(Context context, String number) {
        // Always a new contact, prefilled with the number.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        start(context, intent);
    }

    /**
     * Exceptions such as ActivityNotFoundException, when no app handles the intent, are printed
     * and dropped.
     */
    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
