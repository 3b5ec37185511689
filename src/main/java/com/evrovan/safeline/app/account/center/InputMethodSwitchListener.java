/*
 * Reacts only to the keyboard appearing; hiding it leaves the scroll position as it is.
 */
package com.evrovan.safeline.app.account.center;

import android.view.View;

import com.evrovan.safeline.app.widget.KeyboardInputListener;

/**
 * With the keyboard up, the form scrolls to its end so the field being typed in stays in sight.
 */
class InputMethodSwitchListener implements KeyboardInputListener {

    final AccountEditActivity activity;

    InputMethodSwitchListener(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        // Posted so the scroll runs after the layout has been resized for the keyboard, since
        // scrolling at once could use the old height.
        activity.scrollView.post(new Runnable() {
            @Override
            public void run() {
                activity.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onKeyboardHidden() {
    }
}
