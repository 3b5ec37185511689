/*
 * Broadcast receiver that passes every broadcast it gets to its AirplaneModeToggle's
 * notifyChanged, without reading the intent; AirplaneModeToggle.addListener registers it for
 * airplane-mode changes.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AirplaneModeReceiver extends BroadcastReceiver {
	final AirplaneModeToggle airplaneToggle;

	AirplaneModeReceiver(AirplaneModeToggle toggle) {
		this.airplaneToggle = toggle;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		this.airplaneToggle.notifyChanged();
	}
}
