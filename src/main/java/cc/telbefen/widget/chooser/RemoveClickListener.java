/*
 * Drops its item's id from the adapter's selection when the remove button is tapped, then rebuilds
 * the visible list and informs the selection listener. If a category is set, it also records an
 * event under that category.
 */
package cc.telbefen.widget.chooser;

import android.text.TextUtils;
import android.view.View;

import cc.telbefen.util.EventTracker;

class RemoveClickListener implements View.OnClickListener {
    final ChooserAdapter adapter;

    private final ChooserItem item;

    RemoveClickListener(ChooserAdapter adapter, ChooserItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item stays in the candidate list, so the dialog can offer it again.
        adapter.selectedKeys.remove(item.id);
        adapter.rebuildVisibleItems();
        if (adapter.selectionListener != null)
            adapter.selectionListener.onItemsChanged(adapter.selectedKeys);

        if (!TextUtils.isEmpty(adapter.category)) {
            EventTracker.trackEvent(adapter.category);
        }
    }
}
