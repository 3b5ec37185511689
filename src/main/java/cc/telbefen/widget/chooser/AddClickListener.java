/*
 * Opens the chooser dialog when the add tile's icon is tapped, passing a copy of the selected keys
 * and wiring its result back through DialogResultListener.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

import cc.telbefen.R;

import java.util.LinkedHashSet;

class AddClickListener implements View.OnClickListener {
    final ChooserAdapter adapter;

    AddClickListener(ChooserAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        if (adapter.dialogEnabled) {
            // Cleared before the dialog opens so further taps do nothing until
            // DialogResultListener sets it back.
            adapter.dialogEnabled = false;
            adapter.exitEditMode();
            AppChooserDialog dialog = new AppChooserDialog(adapter.context, adapter.context.getString(R.string.more_apps), adapter.maxSelection);

            dialog.setItems(adapter.items, new LinkedHashSet<String>(adapter.selectedKeys));
            dialog.setResultListener(new DialogResultListener(adapter));
            dialog.show();
        }
    }
}
