/*
 * Click handler on the validation input that requests a voice code through requestVoiceCode. The
 * analytics event is sent only when a view is passed.
 */
package com.evrovan.safeline.app.account;

import android.view.View;

import com.evrovan.safeline.app.util.Analytics;

class ValidClickListener implements View.OnClickListener {

    final AccountLoginActivity activity;

    ValidClickListener(AccountLoginActivity activity){
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {

            activity.requestVoiceCode();
            if (v != null) {
                Analytics.getInstance().onEvent("regis_CMAclick");
            }
    }
}
