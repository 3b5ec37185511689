/*
 * Confirm button handler for CustomizedChooserDialogView. Unless the view has already reported, it
 * sends a copy of the selected ids to onConfirm (an empty set when no adapter exists) and marks
 * the view as done.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

import java.util.LinkedHashSet;

class CustomizedConfirmListener implements View.OnClickListener {

    final CustomizedChooserDialogView view;

    CustomizedConfirmListener(CustomizedChooserDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.cancelled) {
            view.listener.onConfirm(view.adapter == null ? new LinkedHashSet<String>()
                    : new LinkedHashSet<>(view.adapter.getSelectedIds()));
            view.cancelled = true;
        }
    }

}
