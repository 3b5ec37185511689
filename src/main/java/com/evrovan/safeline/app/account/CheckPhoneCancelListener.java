/*
 * Handles the user cancelling the loading dialog that submitPhone shows during the phone check: it
 * shows a toast with the same check-phone string and touches neither the task nor the countdown.
 */
package com.evrovan.safeline.app.account;

import android.content.DialogInterface;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;

class CheckPhoneCancelListener implements DialogInterface.OnCancelListener {

    final AccountLoginActivity activity;

    CheckPhoneCancelListener(AccountLoginActivity activity){
        this.activity = activity;
    }

    /*
            * (non-Javadoc)
            * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
            */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ToastHelper.getInstance().showResource(SafelineStringIds.sfl_account_register_check_phone);
    }
}
