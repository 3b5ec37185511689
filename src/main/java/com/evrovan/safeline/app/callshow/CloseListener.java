/*
 * Closes the caller window through CallShowManager.dismiss(), the same call the timed close uses.
 */
package com.evrovan.safeline.app.callshow;

import android.view.View;

/**
 * The close button of the caller window.
 */
class CloseListener implements View.OnClickListener {

    final CallShowManager manager;

    CloseListener(CallShowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.dismiss();
    }
}
