/*
 * Empties the region search field on a tap. If SearchTextWatcher is attached, the empty text then
 * hides this clear button and filters again with an empty query.
 */
package com.evrovan.safeline.app.account.region;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final ChooseRegionActivity activity;

    ClearTextClickListener(ChooseRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
    }
}
