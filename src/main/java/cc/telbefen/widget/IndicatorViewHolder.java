/*
 * Caches one indicator row's icon view for reuse by IndicatorAdapter.getView.
 */
package cc.telbefen.widget;

import android.widget.ImageView;

class IndicatorViewHolder {
	final IndicatorAdapter owner;
	ImageView iconView;

	IndicatorViewHolder(IndicatorAdapter adapter) {
		this.owner = adapter;
	}
}
