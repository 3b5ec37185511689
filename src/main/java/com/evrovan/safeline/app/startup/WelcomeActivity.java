/*
 * Routes the launch in a fixed order. The launching intent goes to StartupManager first. Then the
 * activity picks the login screen or the main tab screen from a config flag and the account state,
 * and finishes itself. The login screen is told which screen to open after it.
 */
package com.evrovan.safeline.app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrovan.safeline.app.account.AccountLoginActivity;
import com.evrovan.safeline.app.config.ConfigManager;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;

/**
 * Entry of the call blocker, opened from the tray's toolbar tool: hands its intent to the policy
 * receiver, then opens the main tab screen (or the login first, when logins are required and
 * nobody is logged in) and finishes.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any screen is chosen, so the intent is handled on both the login path and
        // the direct path.
        StartupManager.getInstance().handleIntent(this, getIntent());
        AccountService account = (AccountService) ServiceLocator.getInstance().getService(AccountService.class);
        // Login is needed only when policy_need_login is true and the account reports no login;
        // otherwise the main screen opens directly.
        if (ConfigManager.getInstance().getBoolean("policy_need_login") && !account.isLoggedIn()) {
            AccountLoginActivity.start(this, MainTabFragmentActivity.class);
        } else {
            startActivity(new Intent(this, MainTabFragmentActivity.class));
        }
        // Finished right away, so Back from the next screen does not return to this empty one.
        finish();
    }
}
