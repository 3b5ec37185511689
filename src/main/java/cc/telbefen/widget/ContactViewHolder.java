/*
 * Caches one contact row's check icon, name and detail views, so ContactListAdapter can rebind a
 * recycled row without new lookups.
 */
package cc.telbefen.widget;

import android.widget.ImageView;
import android.widget.TextView;

public final class ContactViewHolder {
	// view holder for better rendering
	ImageView checkIcon;
	TextView nameView;
	TextView detailView;
	final ContactListAdapter owner;

	public ContactViewHolder(ContactListAdapter adapter) {
		this.owner = adapter;
	}

}
