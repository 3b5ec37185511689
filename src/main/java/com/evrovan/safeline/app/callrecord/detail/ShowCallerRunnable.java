/*
 * Posted when a header slide starts; it makes the caller view visible and switches the action bar
 * to its transparent, expanded style with no title.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.view.View;

class ShowCallerRunnable implements Runnable {
    final SlideAnimationListener listener;

    ShowCallerRunnable(SlideAnimationListener slideanimationlistener) {
        listener = slideanimationlistener;
    }

    @Override
    public void run() {
        listener.activity.callerView.setVisibility(View.VISIBLE);
        RecordDetailActivity.updateActionBarFor(listener.activity, true, null);
    }
}
