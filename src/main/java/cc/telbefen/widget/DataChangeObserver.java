package cc.telbefen.widget;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Reloads the suggestion adapter from the contact cache when observed content changes; the Uri
 * overload only calls super.
 */
class DataChangeObserver extends ContentObserver{
	final ContactPickerView2 picker;

	DataChangeObserver(ContactPickerView2 picker, Handler handler) {
		super(handler);
		this.picker = picker;
	}

	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// getContacts, behind reloadItems, waits for a reload under way or loads the cache itself.
		// reloadItems replaces the static list that every SuggestionAdapter reads, so a notify
		// follows.
		picker.adapter.reloadItems();
		picker.adapter.notifyDataSetChanged();
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		super.onChange(selfChange, uri);
	}
}
