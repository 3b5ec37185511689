/*
 * Runnable for the already-newest case: it shows the upgrade status view with the
 * sfl_setting_abount_upgrade_newest text and hides the progress label and bar, replacing any
 * progress display.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

import com.evrovan.safeline.SafelineStringIds;

class AboutUpgradeNewestRunnable implements Runnable {

    final AboutActivity activity;

    AboutUpgradeNewestRunnable(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void run() {
        activity.upgradeStatusView.setText(SafelineStringIds.sfl_setting_abount_upgrade_newest);
        activity.upgradeStatusView.setVisibility(View.VISIBLE);
        activity.progressTextView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
