/*
 * Runnable that dismisses the given LoadingDialog when run, so the dismissal can be posted to run
 * later.
 */
package com.evrovan.safeline.app.widget.dialogs;

class DismissDialogRunnable implements Runnable {

    final LoadingDialog owner;

    DismissDialogRunnable(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
