/*
 * A process-wide singleton that picks one AbstractFlash implementation on first use and forwards
 * availability, toggle and on-state queries to it. The camera flash is tried first, but only on
 * two listed model prefixes or when DeviceCompat asks for it. After that come LedFlashlight,
 * SettingsFlash, HardwareFlash and LedSpotlight, and the first whose isSupported returns true is
 * kept.
 */
package cc.telbefen.led;

import android.content.Context;
import android.os.Build;

import cc.telbefen.util.DeviceCompat;

public class FlashManager {

	private Context appContext;

	private AbstractFlash impl = null;

	private static FlashManager instance;

	private FlashManager(Context context) {
		// Keeps the application context, so the singleton holds no activity or other short-lived
		// context.
		this.appContext = context.getApplicationContext();
	}

	public static synchronized FlashManager getInstance(Context context) {
		if (FlashManager.instance == null) {
			FlashManager.instance = new FlashManager(context);
		}
		return FlashManager.instance;
	}

	private AbstractFlash resolveImpl() {
		// A null choice is not remembered, so while no implementation is supported each call runs
		// the whole selection chain again.
		if (impl == null) {
			impl = chooseImpl(appContext);
		}

		return impl;
	}

	private AbstractFlash chooseImpl(Context context) {
		AbstractFlash flash = null;
		String model = Build.MODEL.toLowerCase();

		if (model.startsWith("gt-s5830") || model.startsWith("gt-s5838") || DeviceCompat.requiresCameraFlash() || DeviceCompat.prefersCameraFlash()) {

			flash = new CameraFlash(context);
			if (!flash.isSupported()) {
				flash = null;
			} else {
				return flash;
			}

		}

		flash = new LedFlashlight(context);
		if (!flash.isSupported()) {
			flash = null;
		}

		if (flash == null) {
			flash = new SettingsFlash(context);
			if (!flash.isSupported()) {
				flash = null;
			}
		}

		if (flash == null) {
			flash = new HardwareFlash(context);
			if (!flash.isSupported()) {
				flash = null;
			}
		}

		if (flash == null) {
			flash = new LedSpotlight(context);

			if (!flash.isSupported()) {
				flash = null; //final resort
			}
		}

		return flash;
	}

	public boolean isAvailable() {
		resolveImpl();
		return impl != null ? impl.isSupported() : false;
	}

	public boolean toggle(FlashCallback callback) {
		resolveImpl();
		boolean ret = impl != null ? impl.toggle(callback) : false;

		return ret;
	}

	public boolean isOn() {
		// This does not resolve an implementation, so it reports false until isAvailable or toggle
		// has run.
		return impl != null ? impl.isOn() : false;
	}

}
