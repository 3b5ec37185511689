/*
 * Requests a voice code for the given number through AccountApi.requestVoiceCode; no onResult
 * override is defined here, so AccountLoginActivity receives no outcome from it.
 */
package com.evrovan.safeline.app.account;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;

class VoiceCodeTask extends AsyncLoadTask<Boolean> {

    private final String phone;
    final AccountLoginActivity activity;

    VoiceCodeTask(AccountLoginActivity activity, String phone){
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Boolean doInBackground() {
        AccountApi accountApi = new AccountApi();
        return accountApi.requestVoiceCode(phone);
    }
}
