package com.evrovan.safeline.app.setting;

class AboutDownloadStartRunnable implements Runnable {

    final AboutActivity activity;

    AboutDownloadStartRunnable(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    /**
     * Resets the download display to zero. It hides the check and status views and shows "0%" with
     * an empty bar.
     */
    public void run() {
        activity.checkUpgradeView.setVisibility(8);
        activity.upgradeStatusView.setVisibility(8);
        activity.progressTextView.setVisibility(0);
        activity.progressTextView.setText("0%");
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(0);
    }
}
