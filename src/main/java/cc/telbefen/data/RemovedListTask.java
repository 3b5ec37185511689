/*
 * Runnable posted to the main looper that hands the entries removed by removeByUpdateTime to the
 * store's listener.
 */
package cc.telbefen.data;

import java.util.ArrayList;

class RemovedListTask implements Runnable {

    final NotificationStore store;
    private final ArrayList items;

    RemovedListTask(NotificationStore store, ArrayList items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public void run() {
        store.listener.onItemsChanged(items);
    }

}
