/*
 * Used by the empty-contacts guide layout: a tap on its cancel button calls the picker's onCancel
 * when a listener is set.
 */
package cc.telbefen.widget;

import android.view.View;

class ParentClickListener implements View.OnClickListener {

    final ContactPickerView2 parent;

    ParentClickListener(ContactPickerView2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            parent.listener.onCancel();
        }
    }
}
