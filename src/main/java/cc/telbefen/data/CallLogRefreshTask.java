/*
 * Runs off the main thread to refill the cache's recentCalls from a new query. Each listener then
 * gets its own copy.
 */
package cc.telbefen.data;

import cc.telbefen.item.Shortcut;

import java.util.ArrayList;

class CallLogRefreshTask implements Runnable {
    final CallLogObserver owner;

    CallLogRefreshTask(CallLogObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.recentCalls.clear();
        owner.owner.recentCalls.addAll(owner.owner.queryRecentCalls());

        for (CallListListener listener : owner.owner.listeners) {
            listener.onCallsChanged(new ArrayList<Shortcut>(owner.owner.recentCalls));
        }
    }
}
