/*
 * Finishes the mark screen when run, and skips the call if the activity is already finishing so
 * that finish is not repeated.
 */
package com.evrovan.safeline.app.mark;

/**
 * Closes the screen once the result has been shown.
 */
class ToastHideRunnable implements Runnable {

    final MiniMarkActivity activity;

    ToastHideRunnable(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
