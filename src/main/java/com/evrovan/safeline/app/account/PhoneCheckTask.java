package com.evrovan.safeline.app.account;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;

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
        Boolean result = accountApi.checkPhone(phone);
        return result;
    }
}
