/*
 * Updates the owning input's clear button and underline as focus changes, by reading the input's
 * fields directly.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.view.View;

import com.evrovan.safeline.SafelineColorIds;

/**
 * With focus the clear button shows when there is text and, where the underline follows focus, it
 * turns white; without focus the clear button hides and the underline dims.
 */
class EditFocusChangeListener implements View.OnFocusChangeListener {

    final SledogEditTextInput input;
    private final Context context;

    EditFocusChangeListener(SledogEditTextInput input, Context context) {
        this.input = input;
        this.context = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // For example, focus with "abc" shows the button, while focus on an empty field or loss of
        // focus hides it.
        input.clearView.setVisibility(hasFocus && input.editView.length() > 0 ? View.VISIBLE : View.GONE);
        // The underline changes only when it is shown and set to follow focus; otherwise its
        // colour is left as it is.
        if (input.showLine && input.underLineFocusable) {
            input.underlineView.setBackgroundColor(hasFocus ? 0xFFFFFFFF
                    : context.getResources().getColor(SafelineColorIds.sfl_black_8_transparent));
        }
    }
}
