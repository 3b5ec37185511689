/*
 * Handles a tap on a contact row, using the position to index the static SuggestionAdapter.items.
 * A contact with no number gets a toast. A contact with a single number toggles its name-to-number
 * pair in SuggestionAdapter.selectedItems. A contact with several numbers opens the number chooser
 * through selectContact. The list adapter is refreshed after every tap.
 */
package cc.telbefen.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cc.telbefen.R;
import cc.telbefen.item.ContactInfo2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactItemClickListener2 implements AdapterView.OnItemClickListener {

    final ContactPickerView2 parent;

    ContactItemClickListener2(ContactPickerView2 parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactInfo2 info = SuggestionAdapter.items.get(position);
        List<String> numbers = info.getNumbers();
        if (numbers.size() == 0) {
            Toast.makeText(this.parent.context, R.string.no_phone_number, Toast.LENGTH_SHORT).show();
        } else if (numbers.size() == 1) {
            String number = numbers.get(0);
            // HashMap equality compares entries, so this fresh one-entry map matches a stored pair
            // with the same name and number.
            Map<String, String> infoMap = new HashMap<String, String>();
            infoMap.put(info.getName(), number);
            if (SuggestionAdapter.selectedItems.contains(infoMap)) {
                SuggestionAdapter.selectedItems.remove(infoMap);
            } else {
                // Removal is always allowed, but with nine pairs already selected, adding a tenth
                // shows the limit toast instead.
                if (SuggestionAdapter.selectedItems.size() >= 9) {
                    this.parent.showLimitReached();
                } else {
                    SuggestionAdapter.selectedItems.add(infoMap);
                }
            }
            // The title count is refreshed only here, because the several-number path refreshes it
            // when the chooser closes.
            this.parent.updateTitle();
        } else {
            this.parent.selectContact(info);
        }

        this.parent.adapter.notifyDataSetChanged();
    }
}
