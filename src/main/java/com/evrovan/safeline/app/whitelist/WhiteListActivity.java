/*
 * Reuses the blacklist screen for the whitelist by overriding its title, empty-state text and
 * image, adapter, add-menu entries and click handling.
 */
package com.evrovan.safeline.app.whitelist;

import android.os.Bundle;
import android.view.View;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;
import com.evrovan.safeline.app.blacklist.BlacklistAdapter;

public class WhiteListActivity extends BlacklistActivity {

	/**
	 * The name that getActivityName returns for this screen.
	 */
	public static String CLASS_NAME = WhiteListActivity.class.getName();

	private WhiteListAdapter whiteListAdapter;

	@Override
	protected String getActivityName() {
		return CLASS_NAME;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle(SafelineStringIds.sfl_white_list);
		setEmptyDetail(getResources().getString(SafelineStringIds.sfl_whitelist_empty_tip));
		setEmptyImage(SafelineDrawableIds.sfl_empty_whitelist);
	}

	@Override
	public BlacklistAdapter getAdapter() {
		// The adapter is created once, on first use, so repeated getAdapter calls return the same
		// instance and its data.
		if (whiteListAdapter == null) {
			whiteListAdapter = new WhiteListAdapter();
		}
		return whiteListAdapter;
	}

	@Override
	protected void initMenuItems() {
		// Fills the inherited menuItems array with three add options: a typed number, a call
		// record or a contact.
		menuItems = new String[] {
				getStringById(SafelineStringIds.sfl_add_phone_number), getStringById(SafelineStringIds.sfl_add_call_record),
				getStringById(SafelineStringIds.sfl_add_contacts) };
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == SafelineViewIds.sfl_delete_bar) {
			confirmDelete();
		} else if (id == SafelineViewIds.sfl_add_bar) {
			showOperatorDialog(getResources().getString(SafelineStringIds.sfl_add_white_list));
		}
	}

}
