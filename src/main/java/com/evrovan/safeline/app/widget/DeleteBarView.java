/*
 * Delete bar whose label color and icon follow its enabled state. setEnabled calls the framework
 * method and then switches between a normal look and a gray look.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class DeleteBarView extends FrameLayout {

	public DeleteBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View selfView = inflater.inflate(SafelineLayoutIds.sfl_delete_bar_view, this);
		iconView = selfView.findViewById(SafelineViewIds.sfl_v_icon);
		labelView = (TextView)selfView.findViewById(SafelineViewIds.sfl_tv_text);
	}
	
	/**
	 * The look changes only through this method, so the bar shows the layout's initial look until
	 * setEnabled is first called.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			labelView.setTextColor(enabledColor);
			iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_delete);
		} else {
			labelView.setTextColor(disabledColor);
			iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_delete_gray);
		}
	}
	
	private View iconView;
	private TextView labelView;
	
	/**
	 * Both colors are shared by every instance and parsed once, when the class loads.
	 */
	private static int enabledColor = Color.parseColor("#4178c8");
	private static int disabledColor = Color.parseColor("#8cafdc");

}
