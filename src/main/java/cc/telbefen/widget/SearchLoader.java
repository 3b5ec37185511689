/*
 * A TextWatcher that acts only after the text has changed: it stores the new text in the picker's
 * query field and posts a ResultsRefresher.
 */
package cc.telbefen.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the contacts again each time the picker's search text changes.
 */
class SearchLoader implements TextWatcher {
    final ContactPickerView2 picker;

    SearchLoader(ContactPickerView2 picker) {
        this.picker = picker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        picker.query = s.toString();
        // Posting defers the refresh to the picker's message queue, so it runs after the current
        // edit, and each change posts one more refresh.
        picker.post(new ResultsRefresher(this));
    }
}
