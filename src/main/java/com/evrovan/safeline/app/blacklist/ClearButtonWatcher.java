/*
 * Shows the clear icon beside the phone field only while the field holds text, updated after each
 * edit.
 */
package com.evrovan.safeline.app.blacklist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonWatcher implements TextWatcher {
    final AddPhoneNumberActivity activity;
    private final View clearButton;

    ClearButtonWatcher(AddPhoneNumberActivity activity, View clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing through the icon sets empty text, which runs this method again and hides the
        // icon.
        if (!TextUtils.isEmpty(s.toString())) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
