package cc.telbefen.widget;

import java.util.List;
import java.util.Map;

/**
 * onDataUpdated carries the new list of string maps; onDataLoaded signals that loading has
 * finished.
 */
public interface DataCallback {
	void onDataUpdated(List<Map<String, String>> items);
	void onDataLoaded();
	
}
