/*
 * Tracks one header slide for the activity: at the start it posts ShowCallerRunnable 100 ms later,
 * and at the end it clears the activity's animating flag so that handleSwipe accepts gestures
 * again.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.view.View;
import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final RecordDetailActivity activity;
    private final int endHeight;
    private final int startHeight;

    SlideAnimationListener(RecordDetailActivity recorddetailactivity, int startHeight, int endHeight) {
        activity = recorddetailactivity;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.callerView.postDelayed(new ShowCallerRunnable(this), 100L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animating = false;
        // A shrinking slide (start above end) leaves the header collapsed, so the caller view is
        // hidden and the bar turns solid with the display name as its title.
        if (startHeight > endHeight) {
            activity.callerView.setVisibility(View.INVISIBLE);
            RecordDetailActivity.updateActionBarFor(activity, false, activity.getDisplayName());
        }
    }
}
