/*
 * Runnable that resets the about screen for the start of a download: it hides the check-upgrade
 * and status views, then shows the progress label at 0% and the bar at 0.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class AboutDownloadStartRunnable implements Runnable {

    final AboutActivity activity;

    AboutDownloadStartRunnable(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void run() {
        activity.checkUpgradeView.setVisibility(View.GONE);
        activity.upgradeStatusView.setVisibility(View.GONE);
        activity.progressTextView.setVisibility(View.VISIBLE);
        activity.progressTextView.setText("0%");
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
