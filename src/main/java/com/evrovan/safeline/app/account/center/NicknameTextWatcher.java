/*
 * Shows a toast through the account edit activity whenever an edit leaves the nickname field with
 * no text.
 */
package com.evrovan.safeline.app.account.center;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrovan.safeline.SafelineStringIds;

/**
 * Warns as soon as the nickname is cleared: it may not stay empty.
 */
class NicknameTextWatcher implements TextWatcher {

    final AccountEditActivity activity;

    NicknameTextWatcher(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check runs after every edit, so deleting the last character warns at once. Nothing
        // here stops the empty value from staying in the field.
        if (s.length() == 0) {
            activity.showToast(SafelineStringIds.sfl_account_edit_nickname_edit_empty);
        }
    }
}
