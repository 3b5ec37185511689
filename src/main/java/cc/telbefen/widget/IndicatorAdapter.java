/*
 * Backs the ViewPagerIndicator's icon row. setItems copies the IndicatorItem list and attaches
 * this adapter to the indicator, and setSelectedPosition records the index and asks the indicator
 * to refresh. getView then draws each row's selected or unselected icon. When selectAnimation is
 * set, getView also moves that animation onto the selected row.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cc.telbefen.R;

import java.util.ArrayList;

public class IndicatorAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<IndicatorItem> items = new ArrayList<IndicatorItem>();
	private ViewPagerIndicator indicator;
	/**
	 * Defaults to 0, so the first item draws as selected until setSelectedPosition is called.
	 */
	private int selectedPosition;
	private Animation selectAnimation;
	private LayoutInflater inflater;
	/**
	 * The row that last started selectAnimation, kept so its animation can be cleared when another
	 * row takes it over.
	 */
	View lastAnimatedView;

	public IndicatorAdapter(Context context, ViewPagerIndicator indicator) {
		this.context = context;
		this.indicator = indicator;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void setItems(ArrayList<IndicatorItem> itemsParam) {
		// The list is cleared and refilled rather than replaced, so the adapter holds no reference
		// to the caller's list.
		this.items.clear();
		this.items.addAll(itemsParam);
		notifyDataSetChanged();
		this.indicator.setAdapter(this);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		indicator.refresh();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public IndicatorItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndicatorViewHolder holder;
		if (convertView == null) {
			holder = new IndicatorViewHolder(this);
			convertView = inflater.inflate(R.layout.attachment_indicator_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.indicator_icon);
			convertView.setTag(holder);
		} else {
			holder = (IndicatorViewHolder) convertView.getTag();
		}

		IndicatorItem item = getItemAt(position);
		int iconResId = 0;
		if (position == selectedPosition) {
			// start animation
			if (selectAnimation != null) {
				// clear last tab's animation
				if (lastAnimatedView != null) {
					lastAnimatedView.clearAnimation();
				}
				if (selectAnimation != null) {
					convertView.startAnimation(selectAnimation);
				}
				lastAnimatedView = convertView;
			}
			iconResId = item.selectedIcon;
		} else {
			iconResId = item.unselectedIcon;
		}
		holder.iconView.setImageResource(iconResId);
		return convertView;
	}

}
