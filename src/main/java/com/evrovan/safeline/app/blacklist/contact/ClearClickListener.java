/*
 * Clear-button listener for the contact search box; setting null text empties the field and fires
 * its text watchers.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final ContactListActivity activity;

    ClearClickListener(ContactListActivity contactListActivity) {
        activity = contactListActivity;
    }

    @Override
    public void onClick(View arg0) {
        activity.searchEdit.setText(null);
    }
}
