/*
 * Receiver that tells BluetoothToggle's listeners about adapter changes, notifying only when the
 * value from getState differs from the last one reported.
 */
package cc.telbefen.toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {
	
	final BluetoothToggle bluetoothToggle;
	
	BluetoothStateReceiver(BluetoothToggle toggle) {
		bluetoothToggle = toggle;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		// getState runs before the action check, so the toggle's state field is refreshed for any
		// received intent.
		final int bluetoothState = bluetoothToggle.getState();
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			// Bluetooth state has changed
			if (bluetoothToggle.lastState != bluetoothState) {
				bluetoothToggle.notifyChanged();
				bluetoothToggle.lastState = bluetoothState;
			}
		}
	}
}
