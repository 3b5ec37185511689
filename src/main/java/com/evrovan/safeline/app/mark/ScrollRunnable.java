/*
 * Scrolls the activity's contentScroll 100 pixels down; showContent sets that field before posting
 * this.
 */
package com.evrovan.safeline.app.mark;

class ScrollRunnable implements Runnable {

    final MiniMarkActivity activity;

    ScrollRunnable(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentScroll.scrollBy(0, 100);
    }
}
