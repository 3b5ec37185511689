/*
 * Runnable that shows download progress text: it puts the text in the activity's progress label,
 * shows that label, hides the upgrade status and sets the bar from parseProgress(text).
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class AboutDownloadProgressRunnable implements Runnable {

    final AboutActivity activity;
    private final String text;

    AboutDownloadProgressRunnable(AboutActivity aboutactivity, String s1) {
        activity = aboutactivity;
        text = s1;
    }

    public void run() {
        activity.progressTextView.setText(text);
        activity.progressTextView.setVisibility(View.VISIBLE);
        activity.upgradeStatusView.setVisibility(View.GONE);
        activity.progressBar.setProgress(activity.parseProgress(text));
    }
}
