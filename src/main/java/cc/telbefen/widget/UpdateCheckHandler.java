/*
 * Fills in UpdateDialog when the update check reports back. On error it shows the failure title;
 * on a result it shows the description and whether a new version exists. Each outcome is logged
 * through EventTracker, and clearing the owner's updateAvailable, or leaving downloadUrl empty,
 * makes the update button only dismiss the dialog.
 */
package cc.telbefen.widget;

import android.view.Gravity;
import android.view.View;

import cc.telbefen.R;
import cc.telbefen.data.UpdateListener;
import cc.telbefen.util.EventTracker;

class UpdateCheckHandler implements UpdateListener{
	final UpdateDialog owner;
	
	UpdateCheckHandler(UpdateDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onUpdateError(int errorCode) {
			EventTracker.trackEventWithKeyValue("event_id_version_update_state", 
					"event_param_version_update_state", 
					"failed_" + errorCode);
		
			owner.titleView.setText(R.string.auto_update_failed);
			owner.contentView.setVisibility(View.VISIBLE);
			// Hides cancel; with updateAvailable false, the update button now just closes the
			// dialog.
			owner.cancelButton.setVisibility(View.GONE);
			owner.updateAvailable = false;
	}
	
	@Override
	public void onUpdateResult(boolean updateAvailable, int appId, String versionName,
			String description, String downloadUrl) {
			owner.titleView.setGravity(Gravity.LEFT);
			owner.contentView.setVisibility(View.VISIBLE);
			owner.messageView.setVisibility(View.VISIBLE);
	
			int titleResId = updateAvailable ? R.string.update_title : R.string.already_latest_version;
			owner.titleView.setText(titleResId);
			owner.messageView.setText(description);
			
			EventTracker.trackEventWithKeyValue("event_id_version_update_state", 
					"event_param_version_update_state", 
					updateAvailable ? "have_new_version" : "no_new_version");
			
			// updateAvailable stays true from show(), so storing the URL is enough to arm the
			// update button.
			if (updateAvailable) {
				owner.downloadUrl = downloadUrl;
			} else {
				owner.cancelButton.setVisibility(View.GONE);
				owner.updateAvailable = false;
			}
	}
}
