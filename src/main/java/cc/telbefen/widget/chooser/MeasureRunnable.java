/*
 * Deferred sizing for a new cell, posted by getView when the adapter's width is not yet known.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

class MeasureRunnable implements Runnable {
    private final ItemViewHolder holder;
    final ChooserAdapter adapter;

    MeasureRunnable(ChooserAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Takes the grid's grandparent's measured width only while no width is stored; later runs
        // reuse it.
        if (adapter.availableWidth <= 0) {
            adapter.availableWidth = ((View) adapter.gridView.getParent().getParent())
                    .getMeasuredWidth();
        }
        adapter.sizeItemView(holder);
    }
}
