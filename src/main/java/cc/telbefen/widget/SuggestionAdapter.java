/*
 * Adapts contacts for a sticky-header list. Each row shows the contact's alias, a red check when
 * any of its numbers is selected, and type labels; rows are grouped under the upper-cased first
 * letter of the converted alias. The contact list and the selection are static, so every instance
 * shares them with outside code such as SuggestionItemClickListener and DataChangeObserver, and
 * the latest constructor or reloadItems replaces them. A selection entry is a one-entry map from
 * contact name to number.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import cc.telbefen.R;
import cc.telbefen.data.ContactCache;
import cc.telbefen.item.ContactInfo2;
import cc.telbefen.util.ActivityUtils;

public class SuggestionAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	/**
	 * Rows index straight into this list, so every position passed in must be below its size.
	 */
	public static List<ContactInfo2> items;
	/**
	 * Each entry maps one contact name to one number; Map.equals lets a freshly built map match a
	 * stored one.
	 */
	public static List<Map<String, String>> selectedItems;
	Context context;
	LayoutInflater inflater;
	public static List<String> recentKeywords = new ArrayList<String>();

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	SuggestionAdapter(Context context, List<ContactInfo2> items,
			List<Map<String, String>> selectedItems) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		SuggestionAdapter.items = items;
		SuggestionAdapter.selectedItems = selectedItems;
	}

	/**
	 * Matches by map equality, so a name-to-number map built anywhere finds its entry; an adapter
	 * must have been constructed first, because selectedItems starts null.
	 */
	public static boolean isSelected(Map<String, String> item) {
		return selectedItems.contains(item);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public ContactInfo2 getItemAt(int idx) {
		return items.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (null == convertView) {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(R.layout.item_suggestion_list,
					null);
	
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.status);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.number);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		ContactInfo2 item = items.get(position);
		List<String> numbers = item.getNumbers();
		boolean selected = false;
		List<String> selectedNumbers = new ArrayList<String>();
		// For each of the contact's numbers, builds the same name-to-number map that the click
		// handler stores; a match marks the row and records that number's type label.
		for (String number : numbers) {
			Map<String, String> temp = new HashMap<String, String>();
			temp.put(item.getName(), number);
			if (selectedItems.contains(temp)) {
				selected = true;
				selectedNumbers.add(item.getTypeLabel(number));
			}
		}
		if (selected) {
			holder.statusIcon.setImageResource(R.drawable.ic_checked_red);
		} else {
			holder.statusIcon.setImageResource(R.drawable.ic_unchecked_red);
		}
		holder.nameView.setText(item.getAlias());
		holder.key = item.getName();
		String typeLabels = "";
		// Labels show only when two or more numbers are selected: selected Home and Work give
		// "(Home)(Work)", while a single selection leaves the detail text empty.
		if (selectedNumbers.size() >= 2) {
			for (String label : selectedNumbers) {
				typeLabels += "(" + label + ")";
			}
		} 
		holder.detailView.setText(typeLabels);
		// add a bottom margin after the last item of a section
		if(position == items.size() - 1 || TextUtils.equals(getSectionTitle(position), getSectionTitle(position + 1))){
			// Reached on the final row, or when the next row shares this section, giving no gap;
			// rows A, A, B get 0dp, 18dp and 0dp. The position check comes first, so
			// getSectionTitle is never asked for position size.
			RelativeLayout rr = (RelativeLayout) convertView.findViewById(R.id.rr_item_suggestion_list);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rr.getLayoutParams();
			params.bottomMargin = ActivityUtils.dpToPx(context, 0);
		}
		else {
			RelativeLayout rr = (RelativeLayout) convertView.findViewById(R.id.rr_item_suggestion_list);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rr.getLayoutParams();
			params.bottomMargin = ActivityUtils.dpToPx(context, 18);
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderHolder headerHolder;

		if (null == convertView) {
			headerHolder = new HeaderHolder(this);

			convertView = inflater.inflate(R.layout.view_section_header, parent,
					false);
			headerHolder.titleView = (TextView) convertView
					.findViewById(R.id.section_title);
			convertView.setTag(headerHolder);
		} else {

			headerHolder = (HeaderHolder) convertView.getTag();
		}

		// The header text is the upper-cased first character of the string returned for the alias,
		// or "#" when that string is empty.
		ContactInfo2 item = items.get(position);
		String name = item.getAlias();
		String pinyin = com.evrovan.safeline.core.text.PinyinConverter.toPinyin(name);
		String header = TextUtils.isEmpty(pinyin) ? "#" : Character
				.toUpperCase(pinyin.charAt(0)) + "";
		headerHolder.titleView.setText(header);

		return convertView;
	}

	/**
	 * Rows with the same initial share an id and therefore a header: "A" gives 65 and "#" gives
	 * 35.
	 */
	@Override
	public long getHeaderId(int position) {
		String name = getSectionTitle(position);
		return name.charAt(0);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Replaces the shared static list for every adapter instance; nothing is redrawn until
	 * notifyDataSetChanged.
	 */
	public void reloadItems() {
		items = ContactCache.instance.getContacts();
	}

	/**
	 * Follows the same rule as the header text: an empty conversion yields "#", otherwise the
	 * first character upper-cased, so "li" gives "L".
	 */
	public String getSectionTitle(int position) {
		ContactInfo2 item = items.get(position);
		String name = item.getAlias();
		String pinyin = com.evrovan.safeline.core.text.PinyinConverter.toPinyin(name);
		return TextUtils.isEmpty(pinyin) ? "#" : Character
				.toUpperCase(pinyin.charAt(0)) + "";
	}

}
