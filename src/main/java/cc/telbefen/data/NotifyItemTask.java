/*
 * Runnable posted to the main looper that hands one newly added notification to the store's
 * listener.
 */
package cc.telbefen.data;

import cc.telbefen.item.NotificationInfo;

class NotifyItemTask implements Runnable {

    final NotificationStore store;
    private final NotificationInfo item;

    NotifyItemTask(NotificationStore store, NotificationInfo item) {
        this.store = store;
        this.item = item;
    }

    @Override
    public void run() {
        store.listener.onItemChanged(item);
    }


}
