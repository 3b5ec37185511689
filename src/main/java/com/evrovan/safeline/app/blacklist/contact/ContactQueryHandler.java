/*
 * Runs a contact search on the query thread's looper. Each message carries a Pair of keyword and
 * already-selected contact ids. handleMessage stores the id set on the owning ContactQueryThread,
 * queries phone rows whose number or display name contains the keyword, and folds the rows into
 * one ContactEntry per contact id. It then hands the list to deliverResults. Any exception is
 * printed and swallowed, and no result is delivered for that message.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Pair;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class ContactQueryHandler implements Handler.Callback {

    final ContactQueryThread owner;

    ContactQueryHandler(ContactQueryThread owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            @SuppressWarnings("unchecked")
            Pair<String, HashSet<String>> pair = (Pair<String, HashSet<String>>) msg.obj;            
            if (pair != null) {
                String keyword = pair.first;
                // Stored on the owner because buildContacts reads it from there to mark entries as
                // selected.
                owner.selectedIds = pair.second;
                Cursor cursor = queryPhones(keyword);
                ArrayList<ContactEntry> contacts = buildContacts(cursor);
                owner.deliverResults(keyword, contacts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every message counts as handled, including failed ones.
        return true;
    }

    /**
     * Query contact phone numbers by phone number or contact name.
     */
    public Cursor queryPhones(String keyword) {
        StringBuffer string = new StringBuffer();
        // Example: keyword "13" becomes "%13%", which matches any number or name containing "13".
        // A null or empty keyword leaves the pattern empty, and LIKE '' only matches empty values.
        if (keyword != null && keyword.length() > 0) {
            string.append("%");
            string.append(keyword);
            string.append("%");
        }
        String selection = String.format("%s LIKE ? OR %s LIKE ?",
                Phone.NUMBER, Phone.DISPLAY_NAME);
        // The projection order is fixed: buildContacts reads index 1 as the number, 2 as the name
        // and 3 as the contact id. No sort order is requested, so rows arrive in provider order.
        Cursor cursor = owner.resolver.query(Phone.CONTENT_URI, new String[] {
                Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME,
                Phone.CONTACT_ID
        }, selection, new String[] {
                string.toString(), string.toString()
        }, null);
        return cursor;
    }

    /**
     * Build contacts List by cursor data.
     */
    public ArrayList<ContactEntry> buildContacts(Cursor cursor) {
        final ArrayList<ContactEntry> contacts = new ArrayList<ContactEntry>();
        HashMap<String, ContactEntry> contactMap = new HashMap<String, ContactEntry>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                PhoneNumber phoneNumber = new PhoneNumber(cursor.getString(1), owner.regionCode);
                String name = cursor.getString(2);
                String key = cursor.getString(3);
                String matchKey = phoneNumber.getCity();
                String matchValue = phoneNumber.getProvince();
                // Example: city "Hangzhou" and province "Zhejiang" give sortKey "Zhejiang
                // Hangzhou". If the province equals the city, it is blanked so only the city
                // remains, with no space.
                if (matchValue != null && matchValue.equals(matchKey)) {
                    matchValue = "";
                }
                String sortKey = String.format("%s%s%s", matchValue,
                        (TextUtils.isEmpty(matchKey) || TextUtils.isEmpty(matchValue) ? ""
                                : " "), matchKey);

                // Rows are grouped by contact id. The first row creates the entry with its name,
                // location text and selected flag. Later rows only append their numbers, in cursor
                // order.
                ContactEntry contact = contactMap.get(key);
                if (contact == null) {
                    ArrayList<String> items = new ArrayList<String>();
                    items.add(phoneNumber.getNumber());
                    ContactEntry newContact = new ContactEntry();
                    newContact.name = name;
                    // The contact id goes into the number field, which the selection maps use as
                    // their key.
                    newContact.number = key;
                    newContact.sortKey = sortKey;
                    newContact.numbers = items;
                    if (owner.selectedIds != null && owner.selectedIds.contains(key)) {
                        newContact.selected = true;
                    } else {
                        newContact.selected = false;
                    }
                    contacts.add(newContact);
                    contactMap.put(key, newContact);
                } else {
                    contact.numbers.add(phoneNumber.getNumber());
                }

            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return contacts;
    }

}
