package cc.telbefen.widget;

import android.database.DataSetObserver;

/**
 * A data change marks the list changed and relayouts it; invalidation also clears its cache. Both
 * reset state first.
 */
class ListDataObserver extends DataSetObserver {
	final HorizontalListView listView;
	
	ListDataObserver(HorizontalListView listView) {
		super();
		this.listView = listView;
	}
	
	@Override
	public void onChanged() {
		listView.dataChanged = true;
		listView.layoutPending = false;

		listView.resetState();
		listView.invalidate();

		// Call requestLayout to make sure onLayout() is called.
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.layoutPending = false;

		listView.resetState();
		listView.clearCache();
		listView.invalidate();

		// Call requestLayout to make sure onLayout() is called.
		listView.requestLayout();
	}
}
