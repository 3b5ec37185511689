/*
 * When the search box gains or loses focus, shows the search list and clear button if the box has
 * text, and the full list otherwise. The letter index is hidden while the box has focus and shown
 * when it loses focus, whatever the text.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.text.TextUtils;
import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

    final ContactListActivity activity;

    SearchFocusListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!TextUtils.isEmpty(activity.searchEdit.getText())) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        if (hasFocus) {
            activity.letterList.setVisibility(View.GONE);
        } else {
            activity.letterList.setVisibility(View.VISIBLE);
        }
    }

}
