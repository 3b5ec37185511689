/*
 * Radio-style option row with a title, a tip line and a select icon. Both constructors inflate the
 * same layout and bind the three child views through bindViews.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class HmtRadioButton extends FrameLayout {

	public HmtRadioButton(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View selfView = inflater.inflate(SafelineLayoutIds.sfl_hmt_radio_view, this);
		bindViews(selfView);
	}
	
	public HmtRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View selfView = inflater.inflate(SafelineLayoutIds.sfl_hmt_radio_view, this);
		bindViews(selfView);
	}
	
	private TextView titleView;
	private TextView tipView;
	private View selectIconView;
	
	private void bindViews(View parent) {
		titleView = (TextView) parent.findViewById(SafelineViewIds.sfl_tv_rules_title);
		tipView = (TextView) parent.findViewById(SafelineViewIds.sfl_tv_rules_tip);
		selectIconView = parent.findViewById(SafelineViewIds.sfl_v_select_icon);
	}
	
	/**
	 * Takes string resource ids rather than text and sets both lines at once.
	 */
	public void setTexts(int titleId, int tipId) {
		titleView.setText(titleId);
		tipView.setText(tipId);
	}
	
	/**
	 * Only swaps the icon drawable. The view keeps no selected state, so callers must track which
	 * option is chosen and clear the others.
	 */
	public void setSelect(boolean select) {
		if (select) {
			selectIconView.setBackgroundResource(SafelineDrawableIds.sfl_radio_select);
		} else {
			selectIconView.setBackgroundResource(SafelineDrawableIds.sfl_radio_unselect);
		}
	}

}
