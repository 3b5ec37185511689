/*
 * Binds a list of (name, code) pairs to ListView rows and shows the name and the code in two text
 * views. setRegions swaps the list as a whole, so callers must call notifyDataSetChanged
 * afterwards, as filterRegions does. A null list shows as zero rows.
 */
package com.evrovan.safeline.app.account.region;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

import java.util.List;

public class RegionAdapter extends BaseAdapter {
	/**
	 * Held by reference from setRegions and read on every getCount, getItem and getView.
	 */
	private List<Pair<String, String>> regions;

	@Override
	public int getCount() {
		return regions != null ? regions.size() : 0;
	}

	public void setRegions(List<Pair<String, String>> regions) {
		this.regions = regions;
	}

	@Override
	public Object getItem(int position) {
		return regions != null ? regions.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list is filtered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionViewHolder w;
		// New rows are inflated and their text views are looked up once. Recycled rows take the
		// holder back from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(SafelineLayoutIds.sfl_account_region_item, parent, false);
			w = new RegionViewHolder(this);
			w.regionText = (TextView) convertView.findViewById(SafelineViewIds.sfl_choose_region_item_region);
			w.codeText = (TextView) convertView.findViewById(SafelineViewIds.sfl_choose_region_item_code);
		} else {
			w = (RegionViewHolder) convertView.getTag();
		}
		Pair<String, String> region = (Pair) getItem(position);
		w.regionText.setText(region.first);
		w.codeText.setText(region.second);
		// Tagging on every pass does no harm for reused rows and is needed for fresh ones, so that
		// later reuse finds the holder.
		convertView.setTag(w);
		return convertView;
	}
}
