/*
 * Shows an indeterminate, cancelable progress dialog with a fixed message, optionally while a task
 * runs on a new thread. runInBackground shows the dialog and then starts a BackgroundRunnable
 * thread that calls runThenDismiss. runThenDismiss runs the task, logs any Exception and posts a
 * DismissDialogRunnable to the static handler. That handler is bound to the looper of whichever
 * thread first loads this class.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LoadingDialog {
    private String message;

    private Context context;

    private ProgressDialog progressDialog;

    private final static Handler mainHandler = new Handler(Looper.myLooper());

    public LoadingDialog(Context context, String message) {
        this.message = message;
        this.context = context;
    }

    public void runInBackground(Runnable runnable, DialogInterface.OnCancelListener cancelListener) {
        // The arguments give no title, an indeterminate spinner and a cancelable dialog.
        // Cancelling only calls cancelListener; the background thread keeps running.
        progressDialog = ProgressDialog.show(context, null, message, true, true, cancelListener);
        new Thread(new BackgroundRunnable(this, runnable)).start();
    }

    public void show(DialogInterface.OnCancelListener cancelListener) {
        progressDialog = ProgressDialog.show(context, null, message, true, true, cancelListener);
    }

    /**
     * Catching Exception means the dismiss is still posted after a failing task, but an Error
     * thrown by the task skips it.
     */
    void runThenDismiss(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            Log.e("dialog", e.getMessage(), e);
        }
        mainHandler.post(new DismissDialogRunnable(this));
    }

    public void dismiss() {
        try {
            // The null check covers a dismiss before any show; any exception from the dialog is
            // printed and swallowed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
