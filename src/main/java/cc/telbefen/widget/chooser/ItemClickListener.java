/*
 * Toggles the selection of a tapped ChooserItemView in its layout's SelectionModel and updates the
 * item's tick badge. A selected item is deselected; an unselected one is selected only while the
 * count is below the model's cap.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

class ItemClickListener implements View.OnClickListener {
    final ChooserGridLayout gridLayout;

    ItemClickListener(ChooserGridLayout layout) {
        this.gridLayout = layout;
    }

    @Override
    public void onClick(View v) {
        ChooserItemView itemView = (ChooserItemView) v;
        // The item was stored in the view's tag by ChooserGridLayout.bindItem.
        String itemKey = ((ChooserItem) v.getTag()).id;

        //判断是否已经被选中
        if (gridLayout.selectionModel.isItemSelected(itemKey)) {
            gridLayout.selectionModel.deselectItem(itemKey);
            itemView.setTopRightIcon(null);
        } else if (gridLayout.selectionModel.getSelectedCount() < gridLayout.selectionModel.getMaxSelectionCount()) {
            //判断是否到最多选中的限制
            gridLayout.selectionModel.selectItem(itemKey);
            itemView.setTopRightIcon(gridLayout.getResources().getDrawable(R.drawable.tick));
        } else {
            // Reached only when the cap is full. Example: with a cap of 3 and 3 selected, a fourth
            // tap shows this toast until one item is deselected.
            ActivityUtils.showToast(gridLayout.getContext(), gridLayout.getContext().getString(
                    R.string.toggle_max_reached, gridLayout.selectionModel.getMaxSelectionCount()));
        }
    }
}
