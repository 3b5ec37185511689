/*
 * Main screen activity that styles the action bar, sets up a pager with a call-record fragment and
 * a call-blocker fragment, runs the startup tasks, and starts the extra features only for a
 * logged-in account. The options menu opens settings, feedback or the account center. The account
 * item is shown only when the config flag policy_need_login is true. An expired login starts the
 * login screen with WelcomeActivity as its argument and closes this screen.
 */
package com.evrovan.safeline.app.tabhost;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineMenuIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.account.AccountBaseActivity;
import com.evrovan.safeline.app.account.AccountLoginActivity;
import com.evrovan.safeline.app.account.center.AccountCenterActivity;
import com.evrovan.safeline.app.config.ConfigManager;
import com.evrovan.safeline.app.callblocker.CallBlockerFragment;
import com.evrovan.safeline.app.callrecord.CallRecordFragment;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.misc.MiscFeatureHelper;
import com.evrovan.safeline.app.setting.SettingActivity;
import com.evrovan.safeline.app.setting.SettingFeedbackActivity;
import com.evrovan.safeline.app.startup.StartupTasks;
import com.evrovan.safeline.app.startup.WelcomeActivity;
import com.evrovan.safeline.app.widget.SledogViewPager;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

public class MainTabFragmentActivity extends AccountBaseActivity {
	
	private SledogViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActionBar can return null, which setupActionBar checks before styling the bar.
		setupActionBar();
		setContentView(SafelineLayoutIds.sfl_main_tabactivity_layout);
		
		// Pager setup must come after setContentView, because it finds the pager by id in the
		// inflated layout.
		initViewPager();

		runStartupTasks();
		
		initMiscFeatures();

	}

	@Override
	public void onLoginExpired() {
		AccountLoginActivity.start(this, WelcomeActivity.class);
		// finish closes this screen once the login screen has been started.
		finish();
	}

	private void runStartupTasks() {
		new StartupTasks(this).run();
	}

	private void initMiscFeatures() {
		// The cast assumes that the service registered under AccountService is an AccountStore.
		AccountStore accountStore = (AccountStore) ServiceLocator.getInstance().get(AccountService.class);
		if (accountStore.isLoggedIn()) {
			MiscFeatureHelper.init(this);
		}
	}
	
	private void initViewPager() {
		viewPager = (SledogViewPager) findViewById(SafelineViewIds.sfl_slg_view_paper);
		CallRecordFragment callRecordFragment = new CallRecordFragment();
		CallBlockerFragment callBlockerFragment = new CallBlockerFragment();
		viewPager.setup(getSupportFragmentManager(),
				getResources().getString(SafelineStringIds.sfl_main_tab_btn_text_1), 
				getResources().getString(SafelineStringIds.sfl_main_tab_btn_text_2), 
				callRecordFragment, callBlockerFragment);
	}
	
	private void setupActionBar() {
		ActionBar bar = getActionBar();
		if (bar != null) {
			bar.setBackgroundDrawable(new ColorDrawable(0xFF274172));
			bar.setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(SafelineMenuIds.sfl_main, menu);
		MenuItem item = menu.findItem(SafelineViewIds.sfl_action_usercenter);
		boolean show = ConfigManager.getInstance().getBoolean(
				"policy_need_login");
		item.setVisible(show);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Settings and account center fall through to the superclass handler after starting their
		// activity. Feedback returns true at once.
		if (id == SafelineViewIds.sfl_action_settings) {
			Analytics.getInstance().report("more_setting");
			openSettings();
		} else if (id == SafelineViewIds.sfl_action_feedback) {
			Analytics.getInstance().report("more_feedback");
			openFeedback();
			return true;
		} else if (id == SafelineViewIds.sfl_action_usercenter) {
			Analytics.getInstance().report("more_me");
			openAccountCenter();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void openSettings() {
		Intent intent = new Intent(this, SettingActivity.class);
		startActivity(intent);
	}
	
	private void openFeedback() {
		Intent intent = new Intent(this, SettingFeedbackActivity.class);
		startActivity(intent);
	}
	
	private void openAccountCenter() {
		Intent intent = new Intent(this, AccountCenterActivity.class);
		startActivity(intent);
	}

}
