/*
 * Runs on a tap on the picker title. It keeps only those selected name-to-number pairs whose
 * contact is still in ContactCache and still has that number, and passes the filtered list to
 * onConfirm. When no listener is set, nothing is built.
 */
package cc.telbefen.widget;

import android.view.View;

import cc.telbefen.data.ContactCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ConfirmSelectionListener implements View.OnClickListener {

    final ContactPickerView2 parent;

    ConfirmSelectionListener(ContactPickerView2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            List<Map<String, String>> confirmItems = new ArrayList<>();
            for (Map<String, String> item : SuggestionAdapter.selectedItems) {
                String ary[] = new String[0];
                ary = item.keySet().toArray(ary);
                // The maps built in ContactItemClickListener2 and ContactPickerView2 hold one
                // entry each, so the first key is the contact name.
                String name = ary[0];
                String number = item.get(name);
                if (ContactCache.instance.hasContact(name)
                        && ContactCache.instance.getContact(name).getNumbers().contains(number)) {
                    confirmItems.add(item);
                }
            }
            parent.listener.onConfirm(confirmItems);
        }
    }
}
