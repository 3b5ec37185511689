/*
 * Reacts to each edit of the region search field by updating the clear button and asking the
 * activity to filter.
 */
package com.evrovan.safeline.app.account.region;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the regions by the typed text and shows the clear button while there is text.
 */
class SearchTextWatcher implements TextWatcher {

    final ChooseRegionActivity activity;

    SearchTextWatcher(ChooseRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the button takes no space while the field is empty. An
        // empty query is still passed on to filterRegions.
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        activity.filterRegions(s.toString());
    }
}
