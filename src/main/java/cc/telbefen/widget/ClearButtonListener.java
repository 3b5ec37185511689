/*
 * Resets the search box: it empties and unfocuses the input, restores the hint, and hides the
 * clear button and the bottom bar.
 */
package cc.telbefen.widget;

import android.view.View;

class ClearButtonListener implements View.OnClickListener{
	final ContactPickerView2 picker;

	ClearButtonListener(ContactPickerView2 picker){
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.searchInput.setText("");
		picker.searchInput.clearFocus();
		picker.hintView.setVisibility(View.VISIBLE);
		picker.clearButton.setVisibility(View.INVISIBLE);
		picker.bottomBar.setVisibility(View.INVISIBLE);
	}
}
