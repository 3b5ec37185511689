/*
 * Caches the child views of a recycled SuggestionAdapter row.
 */
package cc.telbefen.widget;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemHolder{
    /**
     * The contact name of the row last bound, set in getView.
     */
    public String key;
    public ImageView statusIcon;
    public TextView nameView;
    public TextView detailView;
    final SuggestionAdapter adapter;
    
    public ItemHolder(SuggestionAdapter adapter) {
    	this.adapter = adapter;
	}
}
