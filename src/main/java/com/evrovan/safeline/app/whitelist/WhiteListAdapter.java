/*
 * List adapter for whitelist entries. It loads them from the WhitelistStore service and reuses the
 * blacklist adapter for display and selection.
 */
package com.evrovan.safeline.app.whitelist;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.blacklist.BlacklistAdapter;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.WhitelistStore;

public class WhiteListAdapter extends BlacklistAdapter {

	public WhiteListAdapter() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		dataManager = (WhitelistStore) serviceLocator.get(WhitelistStore.class);
		items = dataManager.getAll();
	}

	@Override
	public void refresh() {
		items.clear();
		items = dataManager.getAll();
		notifyDataSetChanged();
	}

	@Override
	public void deleteSelected() {
		int count = 0;
		// Removes each selected entry from the store by its number while iterating the current
		// items. The list is reloaded only after the loop, through refresh.
		for (BlacklistEntry b : items) {
			if (b.selected) {
				dataManager.remove(b.number);
				count++;
			}
		}
		// The removal count is reported only when at least one entry was selected.
		if (count > 0) {
			Analytics.getInstance().report("block_whitedelete", count);
		}
		this.refresh();
	}

	@Override
	public void addItem(BlacklistEntry b) {
		dataManager.add(b);
		Analytics.getInstance().report("block_whiteadd");
	}

}
