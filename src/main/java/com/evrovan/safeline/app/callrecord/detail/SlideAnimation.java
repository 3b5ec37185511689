/*
 * An animation that moves the view pager's top margin in a straight line from the start height to
 * the end height on every frame.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideAnimation extends Animation {
    final RecordDetailActivity activity;
    private final int endHeight;
    private final int startHeight;

    SlideAnimation(RecordDetailActivity recorddetailactivity, int i, int j)
    {
        super();
        activity = recorddetailactivity;
        startHeight = i;
        endHeight = j;
    }

    @Override
    protected void applyTransformation(float f, Transformation transformation) {
        // For example, with start 400 and end 100, at f 0.5 the margin is 400 - 0.5 * 300 = 250,
        // and f 1 lands exactly on 100.
        activity.setContentTopMargin((int)((float)startHeight - f * (float)(startHeight - endHeight)));
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
