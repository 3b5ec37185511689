/*
 * Reacts to the ringer-mode broadcasts that RingerToggle registers for, and notifies the toggle's
 * listeners when the mode read now differs from lastRingerMode.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RingerReceiver extends BroadcastReceiver {

	final RingerToggle ringerToggle;

 	RingerReceiver(final RingerToggle ringertoggle) {
		super();
		ringerToggle = ringertoggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// getState queries AudioManager afresh and also stores the mode in the toggle's state
		// field.
		if (ringerToggle.getState() != ringerToggle.lastRingerMode) {
			ringerToggle.notifyChanged();
		}
		int currentMode = ringerToggle.state;
	}
}
