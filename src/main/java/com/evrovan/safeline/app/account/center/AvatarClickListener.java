/*
 * Click handler on the avatar that hides the soft keyboard, then shows AccountEditActivity's
 * chooser dialog.
 */
package com.evrovan.safeline.app.account.center;

import android.view.View;

/**
 * A tap on the avatar offers camera or gallery.
 */
class AvatarClickListener implements View.OnClickListener {

    final AccountEditActivity activity;

    AvatarClickListener(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showOperatorDialog();
    }
}
