package com.evrovan.safeline.app.setting;

import com.evrovan.safeline.app.appupdate.UpdateHideCallback;

class AboutUpdateCallback implements UpdateHideCallback {
    final AboutActivity activity;

    AboutUpdateCallback(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public void onHide() {
        activity.upgradeStatusView.setVisibility(8);
        activity.progressTextView.setVisibility(8);
    }
}
