/*
 * Selection state by item id, with a cap on the count, queried and changed by ChooserGridLayout
 * and ItemClickListener.
 */
package cc.telbefen.widget.chooser;

public interface SelectionModel {
    /**
     * ItemClickListener allows a new selection only while getSelectedCount is below this value.
     */
    int getMaxSelectionCount();

    int getSelectedCount();

    void selectItem(String itemKey);

    void deselectItem(String itemKey);

    boolean isItemSelected(String itemKey);
}
