/*
 * Runnable for a finished download: it sets the label to 100% and the bar to 100, then hides the
 * bar and leaves the label's visibility unchanged.
 */
package com.evrovan.safeline.app.setting;

import android.view.View;

class AboutProgressFullRunnable implements Runnable {

    final AboutActivity activity;

    AboutProgressFullRunnable(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void run() {
        activity.progressTextView.setText("100%");
        activity.progressBar.setProgress(100);
        activity.progressBar.setVisibility(View.GONE);
    }
}
