/*
 * Spinner-style progress dialog. It is made indeterminate in the constructor, so no progress value
 * is ever needed, and the cancelable flag decides whether the back key can close it.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * An indeterminate progress dialog that the user may or may not cancel.
 */
public class ProgressDialog2 extends ProgressDialog {

    public ProgressDialog2(Context context, boolean cancelable) {
        super(context);
        setIndeterminate(true);
        setCancelable(cancelable);
    }
}
