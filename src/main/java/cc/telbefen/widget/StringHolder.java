/*
 * Caches the text view of a recycled StringListAdapter row.
 */
package cc.telbefen.widget;

import android.widget.TextView;

public final class StringHolder {
	public TextView textView; 
	final StringListAdapter adapter;
	
	public StringHolder(StringListAdapter adapter){
		this.adapter = adapter;
	}
}
