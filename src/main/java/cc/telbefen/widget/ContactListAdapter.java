/*
 * Feeds the picker's ListView from ContactPickerView's static lists. Each row shows the name at
 * its position, the detail text at the same index in parentheses, and a checked or unchecked icon
 * depending on whether selectedNames contains the name. Rows reuse inflated views through a
 * ContactViewHolder stored in the view's tag.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;

public class ContactListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	public ContactListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return ContactPickerView.allNames.size();
	}

	@Override
	public Object getItem(int position) {
		return ContactPickerView.allNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are looked up once and cached in the tag.
		if (convertView == null) {
			holder = new ContactViewHolder(this);
			convertView = inflater.inflate(R.layout.contact_picker_item, null);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_text_view);
			holder.detailView = (TextView) convertView.findViewById(R.id.detail_text_view);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		String name = ContactPickerView.allNames.get(position);
		holder.nameView.setText(new StringBuilder(String.valueOf(name)).toString());
		// detailTexts is read at the same position as allNames, so it must be at least as long.
		holder.detailView.setText("(" + ContactPickerView.detailTexts.get(position) + ")");

		if (ContactPickerView.selectedNames.contains(name)) {
			holder.checkIcon.setImageResource(R.drawable.checked_small);
		} else {
			holder.checkIcon.setImageResource(R.drawable.unchecked_small);
		}
		return convertView;
	}

}
