/*
 * Defines what every flash offers: a support check, an on state and a toggle that reports through
 * a callback. isSupported delegates to isAvailable, so a subclass normally overrides only
 * isAvailable. The two protected hooks let subclasses record when the flash turned on or off.
 */
package cc.telbefen.led;

import android.content.Context;

/**
 * Base of the flash implementations FlashManager chooses from. A subclass overrides
 * isAvailable(), or isSupported() directly, to say whether it can drive the flash on this device.
 */
public abstract class AbstractFlash {

	/**
	 * Set by onFlashStarted and cleared by onFlashStopped. Subclasses keep their own on state for
	 * isOn().
	 */
	private boolean flashStarted = false;

	public abstract boolean isOn();

	/**
	 * Switches the flash and reports the new state through callback.
	 */
	public abstract boolean toggle(FlashCallback callback);

	/**
	 * What FlashManager asks. By default the same as isAvailable().
	 */
	public boolean isSupported() {
		return isAvailable();
	}

	/**
	 * False unless a subclass overrides it.
	 */
	public boolean isAvailable() {
		return false;
	}

	/**
	 * Called after the flash has been switched on. Only records the state.
	 */
	protected void onFlashStarted(Context context) {
		flashStarted = true;
	}

	/**
	 * Called after the flash has been switched off, or failed to switch on. Only records the state.
	 */
	protected void onFlashStopped() {
		flashStarted = false;
	}

}
