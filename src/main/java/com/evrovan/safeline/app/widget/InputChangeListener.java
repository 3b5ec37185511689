/*
 * Callback from EditTextWatcher with the edited field and its text after space removal.
 */
package com.evrovan.safeline.app.widget;

import android.widget.EditText;

public interface InputChangeListener {

    void onTextChanged(EditText editText, String text);
}
