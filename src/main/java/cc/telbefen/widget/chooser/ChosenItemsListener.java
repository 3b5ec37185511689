/*
 * Callback that receives the current set of chosen item ids.
 */
package cc.telbefen.widget.chooser;

import java.util.LinkedHashSet;

public interface ChosenItemsListener {

    void onItemsChanged(LinkedHashSet<String> itemIds);
}
