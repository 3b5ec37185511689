/*
 * Window focus is checked when the runnable runs, not when it is posted, so a refresh still waits
 * if the screen lost focus in between.
 */
package com.evrovan.safeline.app.callrecord.detail;

/**
 * Applies a pending caller refresh; a screen in the background applies it on resume instead.
 */
class CallerRefreshRunnable implements Runnable {

    final RecordDetailActivity activity;

    CallerRefreshRunnable(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.hasWindowFocus()) {
            activity.applyPendingRefresh();
        }
    }
}
