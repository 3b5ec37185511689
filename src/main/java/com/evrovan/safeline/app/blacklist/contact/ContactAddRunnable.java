/*
 * Runnable passed to LoadingDialog.runInBackground; it calls addSelectedContacts, which stores
 * every selected contact's numbers and finishes.
 */
package com.evrovan.safeline.app.blacklist.contact;

class ContactAddRunnable implements Runnable {
    final ContactListActivity activity;

    ContactAddRunnable(ContactListActivity contactListActivity) {
        activity = contactListActivity;
    }

    @Override
    public void run() {
        activity.addSelectedContacts();
    }
}
