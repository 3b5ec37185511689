/*
 * Shows a searchable list of regions and returns the one the user taps to the caller as an
 * activity result. onCreate fills the list from the RegionProvider found through ServiceLocator,
 * then wires the search field and a keyboard listener. The helper listener classes reach back into
 * the package-visible view fields and call filterRegions and hideKeyboard. allRegions keeps the
 * full list while the adapter is given filtered copies, so an empty search brings every region
 * back. A tap puts the name under "region_name" and the code under "region_code", sets RESULT_OK
 * and finishes.
 */
package com.evrovan.safeline.app.account.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.widget.KeyboardSensitiveViewWrapper;
import com.evrovan.safeline.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ChooseRegionActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Full unfiltered list; filtering builds new lists from it and never changes it. It may be
	 * null if the provider has nothing yet, which filterRegions guards against.
	 */
	private List<Pair<String, String>> allRegions;
	private ListView regionList;
	private RegionAdapter regionAdapter;
	/**
	 * Package-private so the focus, clear and text-watcher helpers in this package can read and
	 * toggle these views.
	 */
	EditText searchEditText;
	View searchIcon;
	View clearButton;
	View underline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(SafelineLayoutIds.sfl_account_region_layout);
		// initList must run before initViews so the adapter exists before SearchTextWatcher can
		// call filterRegions.
		initList();
		initViews();
		initKeyboardListener();
	}

	private void initList() {
		regionList = (ListView) findViewById(SafelineViewIds.sfl_choose_region_list);
		RegionProvider regionProvider = (RegionProvider) ServiceLocator.getInstance().getService(RegionProvider.class);
		allRegions = regionProvider.getRegions();
		regionAdapter = new RegionAdapter();
		regionAdapter.setRegions(allRegions);
		regionList.setAdapter(regionAdapter);
		regionList.setOnItemClickListener(this);
	}

	private void initViews() {
		searchEditText = (EditText) findViewById(SafelineViewIds.sfl_slg_edittext_editview);
		clearButton = findViewById(SafelineViewIds.sfl_slg_edittext_clearphone);
		searchIcon = findViewById(SafelineViewIds.sfl_slg_edittext_search);
		underline = findViewById(SafelineViewIds.sfl_slg_edittext_underline);

		clearButton.setOnClickListener(new ClearTextClickListener(this));

		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		searchEditText.setOnFocusChangeListener(new RegionFocusListener(this));
	}

	private void initKeyboardListener() {
		KeyboardSensitiveViewWrapper wrapper = (KeyboardSensitiveViewWrapper) findViewById(
				SafelineViewIds.sfl_entire_view);
		wrapper.setInputMethodSwitchListener(new KeyboardSwitchListener(this));
	}

	/**
	 * Case-insensitive prefix match on the region name. Example: key "ge" keeps "Germany" and
	 * "Georgia" but not "Algeria". An empty key keeps every region because every string starts
	 * with "". A null allRegions gives an empty list. key must not be null.
	 */
	final void filterRegions(String key) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
		if (allRegions != null) {
			for (Pair<String, String> r : allRegions) {
				if (r.first.toLowerCase().startsWith(key.toLowerCase())) {
					result.add(r);
				}
			}
		}
		// The adapter gets a new list rather than a changed one, so allRegions stays whole.
		// notifyDataSetChanged is needed or the ListView keeps drawing the old rows.
		regionAdapter.setRegions(result);
		regionAdapter.notifyDataSetChanged();
	}

	final void hideKeyboard() {
		// Uses the search field's window token. Does nothing when the service or the field is
		// missing, for example if called before initViews.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null && searchEditText != null) {
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the adapter's current list, which may be filtered, not allRegions.
		Pair<String, String> region = (Pair) regionAdapter.getItem(position);
		// getItem returns null when the adapter has no list.
		if (region != null) {
			Intent intent = new Intent();
			intent.putExtra("region_name", region.first);
			intent.putExtra("region_code", region.second);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
