/*
 * Sends phone, code and region text to AccountApi.verify and applies the outcome to
 * AccountLoginActivity. Code 0 stops the countdown, shows the success screen and then saves the
 * returned AccountInfo. Any other code matters only in voice mode: with retries left it shows the
 * count and then decrements it, and at zero it offers to re-verify.
 */
package com.evrovan.safeline.app.account;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.account.api.AccountInfo;
import com.evrovan.safeline.app.util.LoginResult;

class VerifyCodeTask extends AsyncLoadTask<LoginResult> {

    private final String phone;
    private final String code;
    private final String region;
    final AccountLoginActivity activity;

    VerifyCodeTask(AccountLoginActivity activity, String phone, String code, String region){
        this.activity = activity;
        this.phone = phone;
        this.code = code;
        this.region = region;
    }

    @Override
    protected LoginResult doInBackground() {
        AccountApi accountApi = new AccountApi();
        return accountApi.verify(phone, code, region);
    }

    @Override
    protected void onResult(LoginResult result, Throwable throwable, boolean timeouted) {
        this.activity.dismissLoading();
        if (result != null && !timeouted) {
            if (result != null && result.code == 0) {
                this.activity.stopCountdown();
                this.activity.showSuccess();
                AccountLoginActivity.saveVerifiedAccount(this.activity, (AccountInfo)result.data);
            } else if (this.activity.verifyMode == 1) { // voice verification
                if (this.activity.retryChances > 0) {
                    AccountLoginActivity.showRemainingChances(this.activity, this.activity.retryChances);
                    // The count is shown before decrementing: from 5 the dialogs show 5, 4, 3, 2
                    // and 1, and the sixth failure gets the re-verify dialog.
                    activity.retryChances--;
                } else {
                    this.activity.showReverifyDialog();
                }
            }
        }
    }
}
