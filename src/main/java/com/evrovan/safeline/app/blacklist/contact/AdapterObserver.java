/*
 * Data-set observer on the contact adapter that, once the empty tip has left its loading state,
 * shows the list content, confirm bar and letter bar when there are contacts.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.database.DataSetObserver;
import android.view.View;

class AdapterObserver extends DataSetObserver {

    final ContactListActivity activity;

    AdapterObserver(ContactListActivity contactListActivity) {
        this.activity = contactListActivity;
    }

    @Override
    public void onChanged() {
        if (!activity.emptyView.isLoading()) {
            if (activity.contactAdapter.getCount() > 0) {
                activity.emptyView.showContent();
                activity.confirmBar.setVisibility(View.VISIBLE);
                activity.letterList.setVisibility(View.VISIBLE);
            } else if (activity.progressDialog == null || activity.progressDialog.isShowing()) {
                activity.emptyView.showEmpty();
                activity.listView.setVisibility(View.GONE);
                activity.confirmBar.setVisibility(View.GONE);
                activity.letterList.setVisibility(View.GONE);
            }
        }
    }
}
