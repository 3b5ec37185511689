/*
 * Sets the contact activity's cancelled flag when the add dialog is cancelled; addSelectedContacts
 * checks that flag once, before adding anything.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.content.DialogInterface;

class AddContactsCancelListener implements DialogInterface.OnCancelListener {
    final ContactListActivity activity;

    AddContactsCancelListener(ContactListActivity contactListActivity) {
        activity = contactListActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelled = true;
    }
}
