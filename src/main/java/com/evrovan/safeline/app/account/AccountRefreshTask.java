/*
 * Refreshes the stored login for AccountBaseActivity by sending its stored deadline to
 * AccountApi.refresh. Code 0 writes the returned uid, token and expiry back through saveLogin.
 * Code 2 shows the expiry toast, clears saveLoginTime and the account, and calls onLoginExpired.
 * Other codes, a null result or a set third flag change nothing.
 */
package com.evrovan.safeline.app.account;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.account.api.AccountInfo;
import com.evrovan.safeline.app.util.LoginResult;
import com.evrovan.safeline.SafelineStringIds;

class AccountRefreshTask extends AsyncLoadTask<LoginResult> {

    final AccountBaseActivity activity;

    AccountRefreshTask(AccountBaseActivity activity){
        this.activity = activity;
    }

    @Override
    protected LoginResult doInBackground() {
        AccountApi accountApi = new AccountApi();
        return accountApi.refresh(activity.accountStore.getDeadline());
    }

    @Override
    protected void onResult(LoginResult result, Throwable throwable, boolean timeouted) {
        if (!timeouted && result != null) {
            if(result.code == 0){ // 成功
                AccountInfo info = (AccountInfo) result.data;
                activity.saveLogin(info.getUid(), info.getToken(), info.getExpireTime());
            } else if(result.code == 2){
                activity.showToast(activity.getString(SafelineStringIds.sfl_account_relogin_expire_time));
                activity.saveLoginTime = false;
                activity.accountStore.clearAccount();
                activity.onLoginExpired();
            }

        }
    }
}
