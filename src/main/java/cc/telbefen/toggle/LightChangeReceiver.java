/*
 * Keeps FlashToggle.lightOn in step with light-change broadcasts and calls notifyChanged only when
 * the status differs.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LightChangeReceiver extends BroadcastReceiver {

	final FlashToggle flashToggle;

 	LightChangeReceiver(final FlashToggle flashtoggle) {
		super();
		flashToggle = flashtoggle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			boolean status = intent.getBooleanExtra("status", false);
			// A missing extra reads as false, so a broadcast without it while lightOn is true
			// counts as a change to off.
			if (flashToggle.lightOn != status) {
				flashToggle.lightOn = status;
				flashToggle.notifyChanged();
			}
		}
	}
}
