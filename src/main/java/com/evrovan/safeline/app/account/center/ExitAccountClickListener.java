/*
 * Forwards clicks on the account screen's exit view to confirmExit on the activity it was given.
 */
package com.evrovan.safeline.app.account.center;

import android.view.View;

class ExitAccountClickListener implements View.OnClickListener {
	final AccountCenterActivity activity;

	ExitAccountClickListener(AccountCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}

}
