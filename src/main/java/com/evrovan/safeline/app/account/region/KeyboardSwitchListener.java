/*
 * Only the keyboard going down matters: the search field loses its focus, so it does not stay
 * focused after the keyboard is dismissed.
 */
package com.evrovan.safeline.app.account.region;

import com.evrovan.safeline.app.widget.KeyboardInputListener;

/**
 * Once the keyboard goes down the search field gives up its focus.
 */
class KeyboardSwitchListener implements KeyboardInputListener {

    final ChooseRegionActivity activity;

    KeyboardSwitchListener(ChooseRegionActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs to happen when the keyboard appears.
     */
    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        activity.searchEditText.clearFocus();
    }
}
