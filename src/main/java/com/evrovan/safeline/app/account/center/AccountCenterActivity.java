/*
 * Shows the signed-in user's profile from the shared AccountStore and refreshes it from the server
 * each time the screen resumes. onCreate binds the views and fetches the store, then onResume
 * fills the views from stored values and starts AccountInfoLoadTask, which writes server data back
 * into the same store and calls fillViews again. The edit action opens AccountEditActivity. The
 * exit view asks for confirmation in ConfirmDialogActivity, and a confirmed result logs out and
 * closes the screen.
 */
package com.evrovan.safeline.app.account.center;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineMenuIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.SledogEditTextInput;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

public class AccountCenterActivity extends Activity {
	/**
	 * Package-private so AccountInfoLoadTask can read the user id and token and write profile
	 * fields back; it is set in onCreate, before the first fillViews in onResume dereferences it.
	 */
	AccountStore userAccount = null;

	private SledogEditTextInput numberInput;
	private SledogEditTextInput regionInput;
	private SledogEditTextInput emailInput;
	private TextView nicknameView;
	private ImageView avatarView;
	private View exitView;

	/**
	 * Holds the single running refresh so loadAccountInfo can cancel it before starting another.
	 */
	private AsyncLoadTask<?> infoLoadTask;

	/**
	 * Checked in onActivityResult; confirmExit passes the same value, 100, as a literal.
	 */
	private final int requestCode = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(SafelineLayoutIds.sfl_account_center_layout);
		initActionBar();

		bindViews();
		// Must run before onResume, whose fillViews and loadAccountInfo both read userAccount.
		initUserAccount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Stored values show at once, and the load task overwrites them when the server answers;
		// returning from the edit screen also lands here, so saved edits appear.
		fillViews();
		loadAccountInfo();
	}

	@SuppressWarnings("deprecation")
	private void initActionBar() {
		ActionBar actionBar = getActionBar();

		if (null != actionBar) {
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(android.R.color.transparent)));
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(SafelineMenuIds.sfl_actionbar_usercenter, menu);
		// The edit item uses an action view, so its clicks go to EditActionClickListener on that
		// view rather than through onOptionsItemSelected.
		menu.findItem(SafelineViewIds.sfl_action_edit)
				.getActionView()
				.setOnClickListener(new EditActionClickListener(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		// The up arrow simply closes the screen.
		case android.R.id.home:
			finish();
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled dialog, any other request, or missing data is ignored; a missing flag
		// defaults to false, so only an explicit confirmation logs out.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
				&& data != null) {
			boolean confirmed = data.getBooleanExtra(
					"key_confirm_result", false);
			if (confirmed) {
				userAccount.logout();
				finish();
			}
		}
	}

	void startEditActivity() {
		// Started without a result; the next onResume reloads and shows any changes.
		startActivity(new Intent(this, AccountEditActivity.class));
	}

	private void bindViews() {
		numberInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_number);
		regionInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_region);
		emailInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_email);
		nicknameView = (TextView) findViewById(SafelineViewIds.sfl_account_edit_nickname);
		avatarView = (ImageView) findViewById(SafelineViewIds.sfl_account_center_user_img);
		exitView = findViewById(SafelineViewIds.sfl_account_edit_exit);
		exitView.setOnClickListener(new ExitAccountClickListener(this));
	}

	void fillViews() {
		String number = userAccount.getPhoneNumber();
		if (!TextUtils.isEmpty(number)) {
			numberInput.setText(number);
		}

		String region = userAccount.getRegion();
		if (!TextUtils.isEmpty(region)) {
			regionInput.setText(region);
		}

		// a stored value may be the literal text "null"
		String email = userAccount.getEmail();
		// Lowercasing means "NULL" or "Null" is also skipped; a null email gives null here, which
		// is not equal to "null".
		String emailStr = email != null ? email.toLowerCase() : null;
		if (!TextUtils.equals("null", emailStr)) {
			emailInput.setText(email);
		}

		String nickname = userAccount.getNickname();
		String nicknameStr = nickname != null
				&& !TextUtils.isEmpty(nickname) ? nickname.toLowerCase() : null;
		// An empty nickname or any casing of "null" shows the phone number instead, e.g. "Null"
		// displays the stored number.
		if (TextUtils.isEmpty(nickname) || TextUtils.equals("null", nicknameStr)) {
			nicknameView.setText(userAccount.getPhoneNumber());
		} else {
			nicknameView.setText(nickname);
		}

		String avatar = userAccount.getAvatarUrl();
		// Without an avatar URL the view keeps its layout image; with one, the default head
		// drawable shows while loading and on failure.
		if (!TextUtils.isEmpty(avatar)) {
			try {
				Glide.with(this)
						.load(avatar)
						.placeholder(SafelineDrawableIds.sfl_call_details_head_default)
						.error(SafelineDrawableIds.sfl_call_details_head_default)
						.into(avatarView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadAccountInfo() {
		if (null != infoLoadTask) {
			infoLoadTask.cancel(true);
			infoLoadTask = null;
		}

		infoLoadTask = new AccountInfoLoadTask(this);
		TaskExecutor.getInstance().execute(infoLoadTask);
	}

	private void initUserAccount() {
		// The service registered for AccountService must be an AccountStore, or this cast throws
		// ClassCastException.
		userAccount = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
	}
	
	void confirmExit() {
		Intent intent = new Intent(this, ConfirmDialogActivity.class);
		intent.putExtra("key_title", getString(SafelineStringIds.sfl_account_center_exit_account_msg));
		intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
		intent.putExtra("key_confirm_ok_btn_text", getString(SafelineStringIds.sfl_account_center_exit_account_ok));
		intent.putExtra("key_cancel_btn_text", getString(SafelineStringIds.sfl_cancel));
		intent.putExtra("key_title_gravity_flag", Gravity.CENTER);
		// The result arrives in onActivityResult, where 100 matches the requestCode field.
		startActivityForResult(intent, 100);
	}
}
