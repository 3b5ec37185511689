/*
 * Hide callback for the update flow: onHide hides both the upgrade status view and the progress
 * label, leaving the bar untouched.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

import com.evrovan.safeline.app.appupdate.UpdateHideCallback;

class AboutUpdateCallback implements UpdateHideCallback {
    final AboutActivity activity;

    AboutUpdateCallback(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public void onHide() {
        activity.upgradeStatusView.setVisibility(View.GONE);
        activity.progressTextView.setVisibility(View.GONE);
    }
}
