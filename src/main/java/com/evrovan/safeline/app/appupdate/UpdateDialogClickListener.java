/*
 * Click listener that dismisses its ManualUpdateDialog with animation, whichever view was clicked.
 */
package com.evrovan.safeline.app.appupdate;

import android.view.View;

class UpdateDialogClickListener implements android.view.View.OnClickListener {
	final ManualUpdateDialog dialog;
	UpdateDialogClickListener(ManualUpdateDialog manualupdatedialog){
		dialog = manualupdatedialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismissWithAnimation();
	}

}
