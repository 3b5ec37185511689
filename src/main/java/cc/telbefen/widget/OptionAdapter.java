/*
 * Renders ListPickerDialog's options as rows with a checkbox image, title and subtitle. It reads
 * the dialog's list live, so notifyDataSetChanged after setOptions or toggleOption shows the
 * changes.
 */
package cc.telbefen.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;

class OptionAdapter extends BaseAdapter {
	final ListPickerDialog outer;
	
	OptionAdapter(ListPickerDialog outer) {
		this.outer = outer;
	}

	@Override
	public int getCount() {
		return outer.options.size();
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	public Option getOption(int position) {
		return outer.options.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes whenever the list is rebuilt.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionHolder holder;

		// New rows inflate item_guide_list and store an OptionHolder as their tag; recycled rows
		// get that holder back and skip findViewById.
		if (null == convertView) {
			holder = new OptionHolder(outer);

			convertView = outer.inflater.inflate(
					R.layout.item_guide_list, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.checked);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}

		holder.titleView.setText(getOption(position).title);
		holder.subtitleView.setText(getOption(position).subtitle);
		// The image depends only on the checked flag, so a row must be rebound after any toggle.
		holder.iconView.setImageResource(getOption(position).checked ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);

		return convertView;
	}

}
