/*
 * Focusing the search box hides the hint and shows the clear button; losing focus restores only
 * the hint and leaves the clear button as it was.
 */
package cc.telbefen.widget;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener{
	final ContactPickerView2 picker;
	
	SearchFocusListener(ContactPickerView2 picker){
		this.picker = picker;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			picker.hintView.setVisibility(View.INVISIBLE);
			picker.clearButton.setVisibility(View.VISIBLE);
		} else {
			picker.hintView.setVisibility(View.VISIBLE);
		}
	}
}
