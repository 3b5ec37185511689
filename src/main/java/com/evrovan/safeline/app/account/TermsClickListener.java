/*
 * Opens the terms-of-service page in the in-app web view, titled with the terms string resource,
 * when the terms text is tapped.
 */
package com.evrovan.safeline.app.account;

import android.view.View;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.webview.SledogWebView;

class TermsClickListener implements View.OnClickListener {

    final AccountLoginActivity activity;

    TermsClickListener(AccountLoginActivity activity){
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        SledogWebView.open(activity, activity.getString(SafelineStringIds.sfl_account_register_terms2), "http://www.app.example/m/about/termsOfService.html");
    }
}
