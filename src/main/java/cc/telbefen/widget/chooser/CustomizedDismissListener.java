/*
 * Cancel button handler: calls onDismiss unless the view has already reported a confirm or
 * dismiss, then sets its cancelled flag.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

class CustomizedDismissListener implements View.OnClickListener {

    final CustomizedChooserDialogView view;

    CustomizedDismissListener(CustomizedChooserDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.cancelled) {
            view.listener.onDismiss();
            view.cancelled = true;
        }
    }
}
