/*
 * Bluetooth tile driven by the default BluetoothAdapter. getState reports whether the adapter is
 * enabled, giving 0 when there is no adapter or on error, and toggle asks the adapter to switch on
 * or off after showing a toast. Change notices come from BluetoothStateReceiver, which addListener
 * registers and which compares each reading with lastState.
 */
package cc.telbefen.toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

public class BluetoothToggle extends ToggleItem {
	
    /**
     * Last state reported to listeners; written by BluetoothStateReceiver and -1 until the first
     * notification.
     */
    int lastState = -1;
    private BroadcastReceiver stateReceiver;

	public BluetoothToggle() {
		super();
		this.stateReceiver = new BluetoothStateReceiver(this);
		iconRes = R.drawable.ic_toggle_bluetooth_off;
		labelRes = R.string.toggle_bluetooth;
		label = context.getString(labelRes);
	}

	@Override
	public int getState() {
		try {
			final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (bluetoothAdapter != null) {
				state = bluetoothAdapter.isEnabled() ? 1 : 0;
			} else {
				state = 0;
			}
		} catch (final Exception e) {
			e.printStackTrace();
			state = 0;
		}
		return this.state;
	}

	@Override
	public void toggle() {
		try {
			// Flips the stored state instead of re-reading the adapter, so the direction depends
			// on the last getState call; the flip happens even when no adapter exists.
			this.state = this.invert(this.state);
			final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (bluetoothAdapter != null) {
				if (isNonZero(this.state)) {
					ActivityUtils.showToast(this.context, this.context
							.getString(R.string.toast_enabling_generic, this.label));
					bluetoothAdapter.enable();
				} else {
					ActivityUtils.showToast(this.context, this.context
							.getString(R.string.toast_disabling_generic, this.label));
					bluetoothAdapter.disable();
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addListener(final ToggleChangeListener listener) {
		super.addListener(listener);
		final IntentFilter stateFilter = new IntentFilter();
		stateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		this.context.registerReceiver(this.stateReceiver, stateFilter);
	}

    @Override
    public int getOrder() {
		return 6;
	}

    /**
     * Re-reads the adapter through getState on each call.
     */
    @Override
    public int getIconRes() {
        return (getState() == 0) ? R.drawable.ic_toggle_bluetooth_off : R.drawable.ic_toggle_bluetooth_on;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_bluetooth_on;
    }
}
