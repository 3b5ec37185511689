/*
 * Forwards a cancel-button click to the picker's ResultCallback, and does nothing when no callback
 * has been set.
 */
package cc.telbefen.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ContactPickerView picker;

	CancelClickListener(ContactPickerView picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		if (picker.resultCallback != null) {
			picker.resultCallback.onCancel();
		}
	}
}
