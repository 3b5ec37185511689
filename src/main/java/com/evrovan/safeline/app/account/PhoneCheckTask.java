package com.evrovan.safeline.app.account;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;

/**
 * Calls AccountApi.checkPhone for the number fixed at construction; submitPhone makes a new
 * instance each time.
 */
class PhoneCheckTask extends AsyncLoadTask<Boolean> {

    private final String phone;
    final AccountLoginActivity activity;

    PhoneCheckTask(AccountLoginActivity activity, String phone){
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Boolean doInBackground() {
        AccountApi accountApi = new AccountApi();
        return accountApi.checkPhone(phone);
    }

    /**
     * The code is on its way, by SMS, when the check succeeds; otherwise the user is told and may
     * send again.
     */
    @Override
    protected void onResult(Boolean result, Throwable error, boolean cancelled) {
        activity.dismissLoading();
        if (!cancelled && !Boolean.TRUE.equals(result)) {
            ToastHelper.getInstance().showResource(SafelineStringIds.sfl_account_register_check_valid);
            activity.stopCountdown();
        }
    }
}
