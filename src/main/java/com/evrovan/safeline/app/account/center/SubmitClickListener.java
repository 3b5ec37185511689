/*
 * Passes a tap on the submit button to the account edit activity's submit(), so the form's logic
 * stays in the activity.
 */
package com.evrovan.safeline.app.account.center;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final AccountEditActivity activity;

    SubmitClickListener(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
