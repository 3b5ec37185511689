/*
 * Fetches the account profile on a background task and, on success, copies the user id, region,
 * email, avatar URL and nickname into the AccountCenterActivity's store before refreshing its
 * views.
 */
package com.evrovan.safeline.app.account.center;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.account.api.AccountProfile;
import com.evrovan.safeline.app.util.LoginResult;

class AccountInfoLoadTask extends AsyncLoadTask<LoginResult> {

	final AccountCenterActivity activity;

	AccountInfoLoadTask(AccountCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected LoginResult doInBackground() {
		return requestAccountInfo();
	}

	protected LoginResult requestAccountInfo() {
		AccountApi api = new AccountApi();
		// Credentials come from the shared store at the moment the request runs.
		return api.getAccountInfo(activity.userAccount.getUserId(),
				activity.userAccount.getToken());
	}

	@Override
	protected void onResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		handleResult(result, error, canceled);
	}

	protected void handleResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		// Cancelled runs, null results and any non-zero code are dropped silently, so the views
		// keep their stored values.
		if (!canceled && null != result && result.code == 0) {
			final AccountProfile infoParam = (AccountProfile) result.data;
			activity.userAccount.setUserId(infoParam.userId);
			activity.userAccount.setRegion(infoParam.region);
			activity.userAccount.setEmail(infoParam.email);
			activity.userAccount.setAvatarUrl(infoParam.avatarUrl);
			activity.userAccount.setNickname(infoParam.nickname);
			// The views are refilled only after every field has been written.
			activity.fillViews();
		}
	}
}
