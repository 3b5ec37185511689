package cc.telbefen.widget;

import java.util.List;
import java.util.Map;

/**
 * onConfirm carries the picked list of string maps; onCancel signals that picking was cancelled.
 */
public interface DataCallback {
	void onConfirm(List<Map<String, String>> items);
	void onCancel();
	
}
