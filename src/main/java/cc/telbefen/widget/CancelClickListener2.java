/*
 * Click handler that reports a tap to the picker's DataCallback as onCancel, and does nothing when
 * no listener is set.
 */
package cc.telbefen.widget;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

    final ContactPickerView2 parent;

    CancelClickListener2(ContactPickerView2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            parent.listener.onCancel();
        }
    }
}
