/*
 * Handles the confirm button. It first checks that merging the picker's checked names into
 * SuggestionAdapter.selectedItems keeps the total at nine or fewer. If so, it reconciles the two
 * collections and calls onConfirm; otherwise it shows a toast with the remaining room.
 */
package cc.telbefen.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class ConfirmClickListener implements View.OnClickListener {
	final ContactPickerView picker;

	ConfirmClickListener(ContactPickerView picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// count is how many picker names already have an entry in selectedItems, so they are not
		// counted twice. For example, 3 items with 1 matching, plus 5 checked names, gives
		// 3+5-1=7, which passes.
		int count = 0;
		for (String name : ContactPickerView.allNames) {
			Map<String, String> entry = new HashMap<String, String>();
			entry.put(ContactPickerView.labelKey, name);
			if (SuggestionAdapter.selectedItems.contains(entry)) {
				count++;
			}
		}
		if (SuggestionAdapter.selectedItems.size() + ContactPickerView.selectedNames.size() - count <= 9) {
			for (String name : ContactPickerView.allNames) {
				Map<String, String> entry = new HashMap<String, String>();
				entry.put(ContactPickerView.labelKey, name);
				if (SuggestionAdapter.selectedItems.contains(entry)) {
					if (ContactPickerView.selectedNames.contains(name)) {
						continue;
					}
					SuggestionAdapter.selectedItems.remove(entry);
				} else {
					if (ContactPickerView.selectedNames.contains(name)) {
						SuggestionAdapter.selectedItems.add(entry);
					}
				}
			}
			if (picker.resultCallback != null) {
				picker.resultCallback.onConfirm();
			}
		} else {
			picker.showLimitToast(9 - (SuggestionAdapter.selectedItems.size() - count));
		}

	}
}
