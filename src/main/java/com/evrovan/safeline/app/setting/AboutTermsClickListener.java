/*
 * Click listener that opens the terms of service page in SledogWebView, titled with the
 * sfl_setting_abount_user_terms string and loaded from a fixed help-site address.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.webview.SledogWebView;

class AboutTermsClickListener implements android.view.View.OnClickListener {

    final AboutActivity activity;

    AboutTermsClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void onClick(View view) {
        SledogWebView.open(activity, activity.getString(SafelineStringIds.sfl_setting_abount_user_terms), "http://www.help.example/m/about/termsOfService.html");
    }
}
