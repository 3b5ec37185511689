/*
 * Caches the section-title TextView of a recycled SuggestionAdapter header.
 */
package cc.telbefen.widget;

import android.widget.TextView;

public final class HeaderHolder {
	public TextView titleView;
	final SuggestionAdapter adapter;
	
	public HeaderHolder(SuggestionAdapter adapter){
		this.adapter = adapter;
	}
}
