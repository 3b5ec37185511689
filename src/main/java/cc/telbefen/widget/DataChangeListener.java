/*
 * Result callback for the number chooser. On confirm and on cancel alike, it refreshes the
 * suggestion list, hides the chooser overlay and updates the title count.
 */
package cc.telbefen.widget;

class DataChangeListener implements ResultCallback {

    final ContactPickerView2 parent;

    DataChangeListener(ContactPickerView2 parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.adapter.notifyDataSetChanged();
        parent.onSelectionChanged();
        parent.updateTitle();
    }

    @Override
    public void onCancel() {
        parent.adapter.notifyDataSetChanged();
        parent.onSelectionChanged();
        parent.updateTitle();
    }
}
