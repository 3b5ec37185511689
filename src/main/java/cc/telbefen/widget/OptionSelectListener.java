/*
 * Receives the position of a tapped row in ListPickerDialog.
 */
package cc.telbefen.widget;

public interface OptionSelectListener{
	void onOptionSelected(int position);
}
