/*
 * Cleans the text of the owning input, refreshes its clear button and forwards each change.
 */
package com.evrovan.safeline.app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps the input free of spaces when they are not allowed, shows the clear button while there is
 * text, and passes each change on to the input's change listener.
 */
class EditTextWatcher implements TextWatcher {

    final SledogEditTextInput input;

    EditTextWatcher(SledogEditTextInput input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are stripped only when the input forbids them.
        if (!input.canTypeSpace && s.toString().contains(" ")) {
            // Setting the text again calls this watcher once more, with the spaces gone.
            input.editView.setText(s.toString().replace(" ", ""));
            // Moves the cursor to the end, since replacing the text would move it.
            input.editView.setSelection(input.editView.getText().length());
            // Ends here, so the listener never sees the text with spaces; the repeated call
            // handles the clear button and the listener.
            return;
        }
        // The button also needs focus, matching EditFocusChangeListener.
        input.clearView.setVisibility(s.length() > 0 && input.editView.hasFocus() ? View.VISIBLE : View.GONE);
        if (input.changeListener != null) {
            input.changeListener.onTextChanged(input.editView, s.toString());
        }
    }
}
