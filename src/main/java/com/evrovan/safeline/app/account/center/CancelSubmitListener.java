/*
 * Forwards the dialog's cancel to cancelSubmit; onCancel runs on a back press or an outside touch,
 * not when the dialog is dismissed in code.
 */
package com.evrovan.safeline.app.account.center;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog stops the profile upload.
 */
class CancelSubmitListener implements DialogInterface.OnCancelListener {

    final AccountEditActivity activity;

    CancelSubmitListener(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelSubmit();
    }
}
