/*
 * Handles the chooser dialog's outcome for ChooserAdapter. It first re-enables the add tile; on
 * confirmation it replaces selectedKeys with the dialog's set, rebuilds the visible list and
 * informs the selection listener.
 */
package cc.telbefen.widget.chooser;

import java.util.LinkedHashSet;

class DialogResultListener implements ChooserResultListener {
    final ChooserAdapter adapter;

    DialogResultListener(ChooserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(boolean confirmed, LinkedHashSet<String> selected) {
        adapter.dialogEnabled = true;
        if (confirmed) {
            // Clearing and refilling keeps the same set instance the adapter and its listeners
            // hold.
            adapter.selectedKeys.clear();
            adapter.selectedKeys.addAll(selected);
            adapter.rebuildVisibleItems();
            if (adapter.selectionListener != null) {
                adapter.selectionListener.onItemsChanged(adapter.selectedKeys);
            }
        }
    }
}
