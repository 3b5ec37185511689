/*
 * Click listener that opens the function introduction page in SledogWebView, titled with the
 * sfl_setting_abount_function_introduction string and loaded from a fixed help-site address.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.webview.SledogWebView;

class AboutIntroductionClickListener implements android.view.View.OnClickListener {

    final AboutActivity activity;

    AboutIntroductionClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void onClick(View view) {
        SledogWebView.open(activity, activity.getString(SafelineStringIds.sfl_setting_abount_function_introduction), "http://www.help.example/m/about/introduction.html");
    }
}
