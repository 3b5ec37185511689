/*
 * Closes the phone entry screen on click without setting a result, so the caller gets a canceled
 * result.
 */
package com.evrovan.safeline.app.blacklist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddPhoneNumberActivity activity;

    BackClickListener(AddPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
