/*
 * When run, asks the given list view for a new layout pass.
 */
package cc.telbefen.widget;

class LayoutRunnable implements Runnable{
	final HorizontalListView listView;
	
	LayoutRunnable(HorizontalListView listView){
		this.listView = listView;
	}
	
	@Override
	public void run() {
		listView.requestLayout();
	}
}
