/*
 * Countdown tied to one input view. It reads and writes that input's fields directly: the button,
 * the time-left format, codeSent and validateEnabled.
 */
package com.evrovan.safeline.app.widget;

import android.os.CountDownTimer;

/**
 * Shows the seconds left on the code button; at the end restores its label and colour and enables
 * it again if the screen wants it enabled.
 */
class ValidateCountDownTimer extends CountDownTimer {

    final SledogEditTextInput input;
    /**
     * Label and colour taken when the timer is built; onFinish puts them back.
     */
    private final String backupText;
    private final int backupTextColor;

    ValidateCountDownTimer(SledogEditTextInput input, long millis, long interval, String backupText, int backupTextColor) {
        super(millis, interval);
        this.input = input;
        this.backupText = backupText;
        this.backupTextColor = backupTextColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The format must take one integer. Seconds are truncated, so 4999 ms left shows 4.
        input.validateButton.setText(String.format(input.validTimeLeftText, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The sent flag is cleared before the button is restored.
        input.codeSent = false;
        input.validateButton.setText(backupText);
        input.setValidateButtonEnable(input.validateEnabled);
        // The saved colour comes back only when the button ends enabled; a disabled button keeps
        // the colour it has now.
        if (input.validateEnabled) {
            input.validateButton.setTextColor(backupTextColor);
        }
    }
}
