/*
 * Callback for a picked item, given its container, view, position and id.
 */
package cc.telbefen.widget;

import android.view.View;
import android.view.ViewGroup;

public interface ItemSelectListener {
	void onItemPicked(ViewGroup container, View view, int pos, long id);
}
