/*
 * Updates the commit button after every edit of the custom tag field.
 */
package com.evrovan.safeline.app.mark;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The custom tag can be submitted only while it has text.
 */
class NewTagTextWatcher implements TextWatcher {

    final MiniMarkActivity activity;

    NewTagTextWatcher(MiniMarkActivity activity) {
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
        // Because of trim(), spaces alone keep the button disabled, while " a " enables it. The
        // text itself is left untrimmed.
        activity.newTagCommit.setEnabled(s.toString().trim().length() > 0);
    }
}
