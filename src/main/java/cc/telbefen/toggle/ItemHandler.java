/*
 * Delivers change notifications for a ToggleItem on the main looper. Message 1, sent by
 * notifyChanged, calls every registered listener with the item's current state and whether that
 * state is non-zero.
 */
package cc.telbefen.toggle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ItemHandler extends Handler {

	final ToggleItem item;

 	ItemHandler(final ToggleItem toggleItem, Looper l) {
		super(l);
		item = toggleItem;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (item.listeners != null) {
				for (ToggleChangeListener listener : item.listeners) {
					listener.onToggleChanged(item, item.isNonZero(item.getState()), item.getState());
				}
			}

			break;
		}
	}

}
