/*
 * Reads the activity's phone cursor in the background and builds one ContactEntry per contact key,
 * along with a map from each key to all its numbers. On completion it either fills the indexed
 * adapter and shows the list, confirm bar and letter index, or shows the empty view and hides both
 * bars. Cancellation stops the row loop and skips publishing.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

class LoadContactsTask extends AsyncLoadTask<ArrayList<ContactEntry>> {

    final ContactListActivity activity;

    /**
     * Filled during doInBackground and handed to the activity only when a non-empty result is
     * published.
     */
    private HashMap<String, ArrayList<String>> phoneNumbers = new HashMap<String, ArrayList<String>>();

    LoadContactsTask(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResult(ArrayList<ContactEntry> result, Throwable t, boolean cancelled) {
        // Checks isCancelled() rather than the cancelled argument.
        if (!isCancelled()) {
            // A null or empty result shows the empty state, and numbersByKey keeps its previous
            // map.
            if (result != null && result.size() != 0) {
                activity.numbersByKey = phoneNumbers;
                activity.contactAdapter.setItems(result);
                activity.contactAdapter.notifyDataSetChanged();
                activity.hideEmptyTip();
                activity.confirmBar.setVisibility(View.VISIBLE);
                activity.letterList.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.showEmpty();
                activity.confirmBar.setVisibility(View.GONE);
                activity.letterList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ArrayList<ContactEntry> doInBackground() {
        return queryContacts();
    }

    /**
     * Query system contacts from database.
     */
    protected ArrayList<ContactEntry> queryContacts() {
        final ArrayList<ContactEntry> contacts = new ArrayList<ContactEntry>();
        // Column order: 0 is the number, 1 the name, 2 the contact key.
        Cursor cursor = activity.queryPhoneCursor();
        try {
            while (cursor != null && !isCancelled() && cursor.moveToNext()) {
                PhoneNumber phoneNumber = new PhoneNumber(cursor.getString(0), activity.region);
                String name = cursor.getString(1);
                String key = cursor.getString(2);
                ArrayList<String> items = phoneNumbers.get(key);
                if (items == null) {
                    items = new ArrayList<String>();
                    items.add(phoneNumber.getNumber());
                    ContactEntry contact = new ContactEntry();
                    contact.name = name;
                    contact.number = key;
                    // Entries already in selectedContacts start out checked, so selections survive
                    // a reload.
                    if (activity.selectedContacts.keySet().contains(key)) {
                        contact.selected = true;
                    } else {
                        contact.selected = false;
                    }
                    contacts.add(contact);
                } else {
                    items.add(phoneNumber.getNumber());
                    // The same list is removed and put back, so the net effect is appending the
                    // number under its key.
                    phoneNumbers.remove(key);
                }
                phoneNumbers.put(key, items);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return contacts;
    }

}
