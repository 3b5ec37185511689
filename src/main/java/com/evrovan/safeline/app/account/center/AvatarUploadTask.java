/*
 * Uploads the cropped avatar with the user's token and hands the returned URL back to
 * AccountEditActivity. When a submit was deferred behind this upload, it then starts the info
 * update.
 */
package com.evrovan.safeline.app.account.center;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountApi;
import com.evrovan.safeline.app.util.LoginResult;

//头像
class AvatarUploadTask extends AsyncLoadTask<LoginResult> {

	final AccountEditActivity activity;

	AvatarUploadTask(final AccountEditActivity activity) {
		this.activity = activity;
	}

	@Override
	protected LoginResult doInBackground() {
		return requestAvatarUpload();
	}

	protected LoginResult requestAvatarUpload() {
		AccountApi api = new AccountApi();
		// cropUri is read when the request runs, so it is the most recent crop.
		return api.uploadAvatar(activity.userAccount.getToken(),
				activity.cropUri);
	}

	@Override
	protected void onResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		handleResult(result, error, canceled);
	}

	protected void handleResult(final LoginResult result, final Throwable error,
			final boolean canceled) {
		// Cleared first, on every outcome, so a later submit no longer waits on this upload.
		activity.avatarUploading = false;
		if (!canceled) {
			if (null != result && result.code == 0) {
				// result.data must be the uploaded image's URL string; AccountInfoUpdateTask sends
				// it.
				activity.avatarUrl = (String) result.data;

				// Resumes a submit that was deferred while this upload ran.
				if (activity.pendingSubmit) {
					activity.uploadInfo();
				}
			} else {
				activity.showToast(SafelineStringIds.sfl_account_edit_up_error);
			}
		}
	}

}
