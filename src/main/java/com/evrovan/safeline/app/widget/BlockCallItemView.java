/*
 * List row for a blocked call. It shows the contact name or the raw number, a subtitle with a
 * colored block-reason label and the number's location, and a selection icon. Both constructors
 * inflate the same layout and look up the same child views. setData fills every field from one
 * BlockCallData record and sets the icon from its selected flag.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.ContactNameResolver;
import com.evrovan.safeline.framework.record.BlockCallData;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

public class BlockCallItemView extends FrameLayout {
	
	public BlockCallItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		View selfView = inflater.inflate(SafelineLayoutIds.sfl_block_call_item_view, this);
		nameView = (TextView) selfView.findViewById(SafelineViewIds.sfl_tv_block_name);
		contentView = (TextView) selfView.findViewById(SafelineViewIds.sfl_tv_block_context);
		selectBgView = selfView.findViewById(SafelineViewIds.sfl_blocklist_item_select_bg);
		selectIconView = selfView.findViewById(SafelineViewIds.sfl_blocklist_item_select_icon);
		selectIconView.setTag(false);
	}

	public BlockCallItemView(Context context) {
		super(context);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View selfView = inflater.inflate(SafelineLayoutIds.sfl_block_call_item_view, this);
		nameView = (TextView) selfView.findViewById(SafelineViewIds.sfl_tv_block_name);
		contentView = (TextView) selfView.findViewById(SafelineViewIds.sfl_tv_block_context);
		selectBgView = selfView.findViewById(SafelineViewIds.sfl_blocklist_item_select_bg);
		selectIconView = selfView.findViewById(SafelineViewIds.sfl_blocklist_item_select_icon);
		selectIconView.setTag(false);
	}
	
	private TextView nameView;
	private TextView contentView;
	private View selectBgView;
	private View selectIconView;
	
	public void setIconSelected(boolean selected) {
		if (selected) {
			selectIconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
		} else {
			selectIconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
		}
	}

	/**
	 * Hides with INVISIBLE rather than GONE, so the background keeps its space and the row layout
	 * does not shift.
	 */
	public void setSelectBgVisible(boolean show) {
		if (show) {
			selectBgView.setVisibility(VISIBLE);
		} else {
			selectBgView.setVisibility(INVISIBLE);
		}
	}

	public void setData(BlockCallData data) {
		// Falls back to showing the number itself when no contact name is found (null or empty).
		String name = ContactNameResolver.getName(data.number);
		if (!TextUtils.isEmpty(name)) {
			nameView.setText(name);
		} else {
			nameView.setText(data.number);
		}
		String label = getBlockTypeLabel(data);
		// The location comes from the number. An empty result leaves it out of the subtitle.
		String location = new PhoneNumber(data.number, true).getLocation();
		contentView.setText(buildSubtitle(label, location));
		setIconSelected(data.selected);
	}
	
	/**
	 * Builds the label, then a comma and two spaces, then the location, or just the label when the
	 * location is empty. For example, a nine-character label with a location gives the label, then
	 * ",  " and the location, with only the first nine characters colored.
	 */
	private SpannableString buildSubtitle(String label, String location) {
		StringBuffer buf = new StringBuffer();
		buf.append(label);
		if (!TextUtils.isEmpty(location)) {
			buf.append(",  ");
			buf.append(location);
		}
		// The span covers indexes 0 up to label.length(). The exclusive flags stop text inserted
		// at either edge from taking the color.
		SpannableString back = new SpannableString(buf.toString());
		// highlight the block type label
		back.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5000")), 0, label.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return back;
	}
	
	private String getBlockTypeLabel(BlockCallData data) {
		// Matches the stored type strings exactly as spelled, including backlist and
		// unknow_number. Any other value shows the non-whitelist label. A null type throws here.
		if (data.type.equals("backlist")) {
			return getContext().getResources().getString(SafelineStringIds.sfl_black_list);
		} else if (data.type.equals("unknow_number")) {
			return getContext().getResources().getString(SafelineStringIds.sfl_unknow_number);
		} else if (data.type.equals("conceal_number")) {
			return getContext().getResources().getString(SafelineStringIds.sfl_conceal_number);
		} else {
			return getContext().getResources().getString(SafelineStringIds.sfl_non_white);
		}
	}
	
}
