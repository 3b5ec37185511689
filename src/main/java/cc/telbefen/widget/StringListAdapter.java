/*
 * Shows a list of strings, one item_browser row each, with the string in the row's item_url text
 * view. The list is held by reference, so changes to it, or a setItems call, appear after
 * notifyDataSetChanged; ids are positions.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cc.telbefen.R;

public class StringListAdapter extends BaseAdapter {
	public List<String> items;
	public Context context;
	public LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	public StringListAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StringHolder holder;
		// Only new rows inflate and look up the text view; recycled rows reuse the StringHolder
		// tag.
		if (null == convertView) {
			holder = new StringHolder(this);
			convertView = inflater.inflate(R.layout.item_browser, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_url);
			convertView.setTag(holder);
		} else {
			holder = (StringHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));
		return convertView;
	}
	
	/**
	 * Does not redraw by itself; callers follow it with notifyDataSetChanged, as ResultsRefresher
	 * does.
	 */
	public void setItems(List<String> items){
		this.items = items;
	}
}
