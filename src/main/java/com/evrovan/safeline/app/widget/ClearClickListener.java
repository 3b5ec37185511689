/*
 * Clears the owning input's text when tapped.
 */
package com.evrovan.safeline.app.widget;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final SledogEditTextInput input;

    ClearClickListener(SledogEditTextInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the input's own clearText.
        input.clearText();
    }
}
