package com.evrovan.safeline.app.setting;

class AboutDownloadProgressRunnable implements Runnable {

    final AboutActivity activity;
    private final String text;

    AboutDownloadProgressRunnable(AboutActivity aboutactivity, String s1) {
        activity = aboutactivity;
        text = s1;
    }

    /**
     * Shows the given text as it is and moves the bar to the value parseProgress derives from that
     * same text.
     */
    public void run() {
        activity.progressTextView.setText(text);
        activity.progressTextView.setVisibility(0);
        activity.upgradeStatusView.setVisibility(8);
        activity.progressBar.setProgress(activity.parseProgress(text));
    }
}
