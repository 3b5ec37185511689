/*
 * Toggles the tapped contact's name in the picker's shared selectedNames list, then redraws the
 * list so the row shows its new check state.
 */
package cc.telbefen.widget;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactPickerView picker;

	ContactItemClickListener(ContactPickerView picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes allNames directly, the same way the adapter's getItem does.
		final String name = ContactPickerView.allNames.get(position);
		if (ContactPickerView.selectedNames.contains(name)) {
			ContactPickerView.selectedNames.remove(name);
		} else {
			ContactPickerView.selectedNames.add(name);
		}
		picker.adapter.notifyDataSetChanged();
	}
}
