/*
 * Hands every tap on the view it is attached to to the owning input's setValidClick, passing the
 * tapped view along.
 */
package com.evrovan.safeline.app.widget;

import android.view.View;

/**
 * A tap on the code button: starts the countdown and asks for a code.
 */
class ValidateClickListener implements View.OnClickListener {

    final SledogEditTextInput input;

    ValidateClickListener(SledogEditTextInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        input.setValidClick(v);
    }
}
