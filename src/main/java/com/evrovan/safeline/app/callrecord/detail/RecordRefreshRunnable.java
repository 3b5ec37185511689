/*
 * Focus is checked when the runnable runs. Without focus nothing happens, so the refresh must stay
 * pending for the resume path to apply it.
 */
package com.evrovan.safeline.app.callrecord.detail;

/**
 * Applies a pending record-list refresh; a screen in the background applies it on resume instead.
 */
class RecordRefreshRunnable implements Runnable {

    final RecordDetailActivity activity;

    RecordRefreshRunnable(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.hasWindowFocus()) {
            activity.applyPendingRefresh();
        }
    }
}
