/*
 * Works through the system service registered as "hardware", which it fetches by reflection on
 * android.os.ServiceManager and passes to android.a.b_2.a. isSupported must run before turnOn or
 * turnOff, because it is what assigns hardwareService. enabled mirrors the last call that did not
 * throw RemoteException.
 */
package cc.telbefen.led;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Flash option using the hidden "hardware" system service to control the
 * flash.
 */
public class HardwareFlash extends AbstractFlash {

	android.a.a_2 hardwareService;
	boolean enabled = false;

	public HardwareFlash(Context context) {
	}

	@Override
	public boolean isSupported() {
		try {
			Object service = Class.forName("android.os.ServiceManager").getMethod("getService", String.class)
					.invoke(null, "hardware");
			hardwareService = android.a.b_2.a((IBinder) service);

			hardwareService.a(false);
			hardwareService.a(false);
			// Both probe calls must succeed. Any exception, including a missing class or method,
			// makes the device count as unsupported.
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isOn() {
		return enabled;
	}

	public void turnOn() {
		try {
			hardwareService.a(true);
			enabled = true;
		} catch (RemoteException e) {
			// FALL THROUGH
		}

	}

	public void turnOff() {
		try {
			hardwareService.a(false);
			enabled = false;
		} catch (RemoteException e) {
			// FALL THROUGH
		}
	}

	@Override
	public boolean toggle(FlashCallback callback) {
		if (isOn()) {
			turnOff();
			callback.onResult(false);
		} else {
			turnOn();
			callback.onResult(true);
		}
		return false;
	}

}
