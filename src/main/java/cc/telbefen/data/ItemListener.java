package cc.telbefen.data;

import cc.telbefen.item.NotificationInfo;

import java.util.ArrayList;

/**
 * Callbacks for changes in notification items.
 */
public interface ItemListener {
	
	/**
	 * Called with a whole list of items.
	 */
    void onItemsChanged(ArrayList<NotificationInfo> items);

    /**
     * Called with a single item.
     */
    void onItemChanged(NotificationInfo item);
}
