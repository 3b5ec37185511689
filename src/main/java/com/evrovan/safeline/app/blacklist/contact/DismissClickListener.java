/*
 * Hides the activity's letter index list when the attached view is clicked. SearchFocusListener
 * and LoadContactsTask show it again.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    final ContactListActivity activity;

    DismissClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.letterList.setVisibility(View.GONE);
    }

}
