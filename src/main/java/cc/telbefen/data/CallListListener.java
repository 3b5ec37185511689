/*
 * Callback that receives a fresh copy of the recent-call shortcuts after each change.
 */
package cc.telbefen.data;

import cc.telbefen.item.Shortcut;

import java.util.List;

public interface CallListListener {
    void onCallsChanged(List<Shortcut> items);
}
