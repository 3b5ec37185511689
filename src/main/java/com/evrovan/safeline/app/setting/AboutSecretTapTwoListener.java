/*
 * Click listener for tap target two: while enteredTaps has room it writes 2 and logs "2", and it
 * calls handleTapTwo on every tap, even when the entry is full.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

import com.evrovan.safeline.app.util.ActionLogger;

class AboutSecretTapTwoListener implements android.view.View.OnClickListener {

    final AboutActivity activity;

    AboutSecretTapTwoListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void onClick(View view) {
        if (activity.tapCount < activity.secretSequence.length) {
            activity.enteredTaps[activity.tapCount++] = 2;
            ActionLogger.log("2");
        }
        activity.handleTapTwo();
    }
}
