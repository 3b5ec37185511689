/*
 * Caches one option row's checkbox image, title and subtitle views for reuse.
 */
package cc.telbefen.widget;

import android.widget.ImageView;
import android.widget.TextView;

class OptionHolder {
	final ListPickerDialog owner;
	
	OptionHolder(ListPickerDialog owner){
		this.owner = owner;
	}
	
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
}
