package cc.telbefen.toggle;

/**
 * Callbacks for refreshing a toggle and for reporting a value change.
 */
public interface ToggleListener {

	void onToggleUpdated(ToggleItem toggle);

	/**
	 * BrightnessToggle passes its new brightness (-1..255) as value.
	 */
	void onToggleValueChanged(ToggleItem toggle, int value);

	void onLaunched(ToggleItem toggle);
	
}
