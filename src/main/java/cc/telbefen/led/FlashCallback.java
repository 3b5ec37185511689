package cc.telbefen.led;

public interface FlashCallback {

	/**
	 * @param status true if the flash was turned on, false if off
	 */
	void onResult(boolean status);

	/**
	 * Called when no flash can be switched.
	 */
	void onUnavailable();

}
