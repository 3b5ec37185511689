/*
 * Callback the shortcut DAOs call with a table's new contents and the caller's notify flag.
 */
package cc.telbefen.db;

import cc.telbefen.item.Shortcut;

import java.util.List;

public interface UsageListener {

	void onListChanged(List<Shortcut> list, boolean notify);

}
