/*
 * Click listener for the tag list background that asks MiniMarkActivity to open the tag panel.
 */
package com.evrovan.safeline.app.mark;

import android.view.View;

/**
 * 标记面板监听
 **/
class PanelClickListener implements View.OnClickListener {

    final MiniMarkActivity activity;

    PanelClickListener(MiniMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTagPanel();
    }
}
