/*
 * Click listener for the custom-tag commit button that hands the typed text to
 * MiniMarkActivity.submitNewTag.
 */
package com.evrovan.safeline.app.mark;

import android.view.View;

/**
 * 自定义标签提交按钮监听
 */
class SubmitTagListener implements View.OnClickListener {

    final MiniMarkActivity activity;

    SubmitTagListener(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitNewTag();
    }
}
