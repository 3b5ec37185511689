/*
 * Applies a search result on the UI. A non-empty list hides the empty view, loads the adapter with
 * the keyword for highlighting, shows the result list and confirm bar, and clears pendingSearch.
 * Otherwise it shows the no-result message, hides the list and bar, and sets pendingSearch. That
 * flag makes SearchTextWatcher leave list visibility alone until results return.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;

import java.util.ArrayList;

import com.evrovan.safeline.SafelineStringIds;

class SearchResultHandler implements SearchResultListener {

    final ContactListActivity activity;

    SearchResultHandler(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(String keyword, ArrayList<ContactEntry> contacts) {
        if (contacts != null && contacts.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.searchAdapter.setData(keyword, contacts);
            activity.searchAdapter.notifyDataSetChanged();
            activity.searchListView.setVisibility(View.VISIBLE);
            activity.confirmBar.setVisibility(View.VISIBLE);
            activity.pendingSearch = false;
        } else {
            activity.emptyView.showEmpty();
            activity.emptyView.setDetail(SafelineStringIds.sfl_add_contacts_no_searchresult);
            activity.searchListView.setVisibility(View.GONE);
            activity.confirmBar.setVisibility(View.GONE);
            activity.pendingSearch = true;
        }
    }

}
