/*
 * Base screen for activities that need a stored login. On each resume, when config key
 * policy_need_login is true, it checks the uid, token and deadline held in the AccountStore from
 * ServiceLocator. A missing field, or a failed time check (which also shows a toast), calls the
 * subclass's onLoginExpired. A stale refresh time starts an AccountRefreshTask that writes back
 * through saveLogin. saveLoginTime is shared with that task and stops onDestroy from stamping a
 * last-active time once the login is dropped.
 */
package com.evrovan.safeline.app.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.config.ConfigManager;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

public abstract class AccountBaseActivity extends FragmentActivity {

    boolean saveLoginTime = true;

    /**
     * Package-visible so AccountRefreshTask can read the deadline and clear the account through
     * it.
     */
    AccountStore accountStore;
    /**
     * Keeps one refresh at a time: refreshLogin cancels this one before starting another.
     */
    private AsyncLoadTask<?> loginTask;

    public AccountBaseActivity() {
        accountStore = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ConfigManager.getInstance().getBoolean("policy_need_login")) {
            isLoginValid();
        }
    }

    /**
     * Returns true only when all three fields exist, the time check passes and the last refresh
     * falls within the window.
     */
    private boolean isLoginValid() {
        boolean result = false;
        String uid = accountStore.getUid();
        String token = accountStore.getToken();
        String deadline = accountStore.getDeadline();
        if(uid != null && token != null && deadline != null) {
            if(accountStore.isTimeInvalid()) {
                // 时间错误
                showToast(getString(SafelineStringIds.sfl_account_relogin_expire_time));
                saveLoginTime = false;
                onLoginExpired();
            } else {
                // 记录当前存在的时间
                accountStore.setLastActiveTime(System.currentTimeMillis());
                long now = System.currentTimeMillis();
                long lastRefresh = accountStore.getRefreshTime();
                long delay = DebugSwitches.isNetDebugEnabled() ? DateUtils.MINUTE_IN_MILLIS : DateUtils.HOUR_IN_MILLIS;
                // Example: with the one-hour window and a refresh at 10:00, a resume at 10:30
                // returns true and one at 11:05 starts a refresh.
                if(lastRefresh + delay < now){
                    refreshLogin();
                } else {
                    result = true;
                }
            }
        } else {
            // 强制标记返回，防止onDestroy保存
            saveLoginTime = false;
            onLoginExpired();
        }
        return result;
    }

    private void refreshLogin(){
        if(loginTask != null){
            loginTask.cancel(true);
            loginTask = null;
        }
        loginTask = new AccountRefreshTask(this);
        TaskExecutor.getInstance().execute(loginTask);
    }

    @Override
    protected void onDestroy() {
        if(saveLoginTime){
            accountStore.setLastActiveTime(System.currentTimeMillis());
        }
        super.onDestroy();
    }

    public void showToast(String data){
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    public abstract void onLoginExpired();

    /**
     * deadline must be a decimal string, since Long.parseLong throws on null or other text; the
     * new refresh time restarts the window checked in isLoginValid.
     */
    public void saveLogin(String uid, String token, String deadline){
        accountStore.setUid(uid);
        accountStore.setToken(token);
        accountStore.setExpireTime(Long.parseLong(deadline));
        accountStore.setRefreshTime(System.currentTimeMillis());
    }
}
