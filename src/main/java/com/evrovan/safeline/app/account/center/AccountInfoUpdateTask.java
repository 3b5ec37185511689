/*
 * Sends the edited email, nickname and the activity's avatarUrl to the server, then applies the
 * returned profile to the store and closes the edit screen, or shows an error toast.
 */
package com.evrovan.safeline.app.account.center;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.account.api.AccountProfile;
import com.evrovan.safeline.app.util.LoginResult;

class AccountInfoUpdateTask extends AsyncLoadTask<LoginResult> {
	final AccountEditActivity activity;
	private final String nickname;
	private final String email;

	AccountInfoUpdateTask(final AccountEditActivity activity,
			final String email, final String nickname) {
		this.activity = activity;
		this.nickname = nickname;
		this.email = email;
	}

	@Override
	protected LoginResult doInBackground() {
		return requestUpdate();
	}

	protected LoginResult requestUpdate() {
		AccountApi api = new AccountApi();
		// avatarUrl is read from the activity here, not passed in, so it has the value uploadInfo
		// set just before starting the task.
		return api.updateAccountInfo(activity.userAccount.getUserId(),
				activity.userAccount.getToken(), email, activity.avatarUrl,
				nickname);
	}

	@Override
	protected void onResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		handleResult(result, error, canceled);
	}

	protected void handleResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		// The progress dialog is dismissed before the cancel check, so even a cancelled run
		// removes it.
		activity.dismissProgress();
		if (!canceled) {
			if (null != result && result.code == 0) {
				// result.data must be an AccountProfile; the store is updated before finish so the
				// account screen shows the new values on resume.
				activity.applyAccountInfo((AccountProfile) result.data);
				activity.finish();
			} else {
				activity.showToast(SafelineStringIds.sfl_account_edit_up_error);
			}
		}
	}

}
