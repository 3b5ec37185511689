/*
 * Handles taps in the search results: it looks up the tapped contact in selectedContacts by
 * position, scrolls the main list to the contact's place in the cache and selects its number. In
 * every case it then hides the results list and the bottom bar.
 */
package cc.telbefen.widget;

import android.view.View;
import android.widget.AdapterView;

import cc.telbefen.data.ContactCache;
import cc.telbefen.item.ContactInfo2;

import java.util.HashMap;
import java.util.Map;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener{
	final ContactPickerView2 picker;

	SuggestionItemClickListener(ContactPickerView2 picker){
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContactInfo2 temp = picker.selectedContacts.get(position);
		String key = temp.getName();
		int index = ContactCache.instance.positionOf(key);
		// A contact with several numbers goes to selectContact so one can be chosen; a contact
		// with no numbers only hides the results.
		if(temp.getNumbers().size() >= 2){
			picker.listView.setSelection(index);
			picker.selectContact(temp);
		}
		else if(temp.getNumbers().size() == 1){
			Map<String, String> map = new HashMap<String, String>();
			map.put(temp.getName(), temp.getNumbers().get(0));
			if(!SuggestionAdapter.selectedItems.contains(map)) {
				// Caps the selection at nine entries: with nine already stored, the tenth is
				// refused and showLimitReached runs; a number that is already selected is left as
				// it is.
				if (SuggestionAdapter.selectedItems.size() < 9) {
					SuggestionAdapter.selectedItems.add(map);
				} else {
					picker.showLimitReached();
				}
			}
			picker.adapter.notifyDataSetChanged();
			picker.listView.setSelection(index);
			picker.updateTitle();
		}
		picker.selectedListView.setVisibility(View.INVISIBLE);
		picker.bottomBar.setVisibility(View.INVISIBLE);
	}
}
