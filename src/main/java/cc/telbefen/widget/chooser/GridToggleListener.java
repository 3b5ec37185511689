/*
 * Edit button handler for GridChooserView that switches the grid adapter between edit mode and
 * normal mode on each click.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

class GridToggleListener implements View.OnClickListener {

    final GridChooserView view;

    GridToggleListener(GridChooserView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.gridAdapter.isEditing())
            view.gridAdapter.exitEditMode();
        else
            view.gridAdapter.enterEditMode();
    }
}
