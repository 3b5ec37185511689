/*
 * Toggles a contact's selection when a row is tapped. It keeps three things in step: the entry's
 * selected flag, the activity's selectedContacts map keyed by the contact's number field, and the
 * row's check icon. It then enables the confirm bar only while at least one contact is selected.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineViewIds;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactListActivity activity;

    ContactItemClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView imageView = (ImageView) view.findViewById(SafelineViewIds.sfl_img_check);
        if (imageView != null) {
            // The entry is looked up in searchAdapter, so the position must be one of the search
            // list's positions.
            ContactEntry contact = (ContactEntry) activity.searchAdapter.getItem(position);
            contact.selected = !contact.selected;
            if (contact.selected) {
                activity.selectedContacts.put(contact.number, contact);
                imageView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
            } else {
                activity.selectedContacts.remove(contact.number);
                imageView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
            }
        }
        // This runs even when the row has no check icon, so the confirm bar state is refreshed on
        // every click.
        if (activity.selectedContacts.isEmpty()) {
            activity.confirmBar.setEnabled(false);
        } else {
            activity.confirmBar.setEnabled(true);
        }
    }

}
