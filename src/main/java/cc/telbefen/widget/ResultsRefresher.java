/*
 * Runs the contact search for the picker's query and shows the matches in the results list. The
 * matches replace selectedContacts, their aliases replace selectedNames, and the results adapter
 * is pointed at that list again and redrawn.
 */
package cc.telbefen.widget;

import android.view.View;

import cc.telbefen.data.ContactCache;
import cc.telbefen.item.ContactInfo2;

class ResultsRefresher implements Runnable{
	final SearchLoader loader;

	ResultsRefresher(SearchLoader loader){
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.picker.selectedContacts = ContactCache.instance.searchContacts(loader.picker.query);
		// Checked before selectedNames is rebuilt, so it sees the previous run's names: with none
		// before and three matches now, the bottom bar is hidden and then shown again below.
		if(loader.picker.selectedNames.size() == 0){
			loader.picker.pendingRefresh = true;
			loader.picker.hideBottomBar();
		}
		if(loader.picker.selectedContacts.size() > 0){
			if(loader.picker.selectedListView.getVisibility() == View.INVISIBLE){
				loader.picker.selectedListView.setVisibility(View.VISIBLE);
			}
			if(loader.picker.bottomBar.getVisibility() == View.INVISIBLE){
				loader.picker.bottomBar.setVisibility(View.VISIBLE);
			}
		}
		loader.picker.selectedNames.clear();
		for(ContactInfo2 contact : loader.picker.selectedContacts){
			loader.picker.selectedNames.add(contact.getAlias());
		}
		loader.picker.pendingRefresh = true;
		loader.picker.selectedAdapter.setItems(loader.picker.selectedNames);
		loader.picker.selectedAdapter.notifyDataSetChanged();
	}
}
