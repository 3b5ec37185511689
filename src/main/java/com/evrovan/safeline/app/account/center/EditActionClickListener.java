/*
 * Click handler that opens the profile editor through AccountCenterActivity.startEditActivity.
 */
package com.evrovan.safeline.app.account.center;

import android.view.View;

class EditActionClickListener implements View.OnClickListener {

    final AccountCenterActivity activity;

    EditActionClickListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startEditActivity();
    }
}
