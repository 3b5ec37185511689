/*
 * Lays out the caller subtitle row from measured widths. It must run after the row and its second
 * label have been laid out, because getWidth returns 0 before layout.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.view.View;

class TitleTextUpdater implements Runnable {
    TitleTextUpdater(RecordDetailActivity activity, boolean showSubtitle, String title) {
        this.activity = activity;
        hasSubtitle = showSubtitle;
        titleText = title;
    }

    @Override
    public void run() {
        int totalWidth = activity.callerSubtitle.getWidth();
        int subtitleWidth = activity.callerSubtitleTv2.getWidth();
        if (hasSubtitle) {
            // Example: a 300-pixel row with an 80-pixel second label caps the first label at 300 -
            // 80 - 10 = 210 pixels, leaving a 10-pixel gap.
            activity.callerSubtitleTv1.setMaxWidth(totalWidth - subtitleWidth - 10);
            activity.callerSubtitleTv2.setVisibility(View.VISIBLE);
        } else {
            activity.callerSubtitleTv1.setMaxWidth(totalWidth);
            activity.callerSubtitleTv2.setVisibility(View.GONE);
        }

        activity.callerSubtitleTv1.setText(titleText);
    }

    private final boolean hasSubtitle;
    private final String titleText;
    final RecordDetailActivity activity;
}
