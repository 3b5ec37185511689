package com.evrovan.safeline.app.widget.dialogs;

/**
 * Marks a handler of a dialog's buttons.
 */
public interface DialogListener {
}
