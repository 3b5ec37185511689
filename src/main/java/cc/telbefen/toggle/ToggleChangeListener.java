/*
 * Callback for a toggle change, given the toggle, an on flag and its state.
 */
package cc.telbefen.toggle;

public interface ToggleChangeListener {

	void onToggleChanged(ToggleItem toggle, boolean isOn, int state);

}
