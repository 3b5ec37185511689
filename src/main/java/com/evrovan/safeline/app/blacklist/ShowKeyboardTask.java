/*
 * Opens the soft keyboard for the phone field; it is posted with a delay so the field already has
 * focus when it runs.
 */
package com.evrovan.safeline.app.blacklist;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
    final AddPhoneNumberActivity activity;
    private final InputMethodManager inputMethodManager;

    ShowKeyboardTask(AddPhoneNumberActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void run() {
        inputMethodManager.showSoftInput(activity.phoneEdit, 0);
    }
}
