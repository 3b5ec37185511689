/*
 * Click listener for the delete-tag view that asks MiniMarkActivity to cancel the number's current
 * mark.
 */
package com.evrovan.safeline.app.mark;

import android.view.View;

/**
 * 删除标签的监听
 */
class DeleteTagListener implements View.OnClickListener {

    final MiniMarkActivity activity;

    DeleteTagListener(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelTagging();
    }
}
