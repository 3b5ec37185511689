/*
 * Reacts to each change of the search text. Empty text restores the full list, hides the clear
 * button and search list, shows the content and resets pendingSearch. Non-empty text starts a
 * search and, unless the last search found nothing, switches to the search list. The letter index
 * is hidden on every change.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final ContactListActivity activity;

    SearchTextWatcher(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.showContent();
            activity.pendingSearch = false;
        } else {
            // While pendingSearch is set, the no-result views stay as SearchResultHandler left
            // them, and the search still runs.
            if (!activity.pendingSearch) {
                activity.clearButton.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
                activity.searchListView.setVisibility(View.VISIBLE);
            }
            activity.search(s.toString());
        }
        activity.letterList.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
