/*
 * Tab button view that inflates a layout holding a title and a flag bar, and switches between a
 * selected look and an unselected look. Colors and flag sizes are set through the setters. They
 * take effect only on the next applySelected or applyUnselected call.
 */
package com.evrovan.safeline.app.tabhost;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.DisplayUtils;

public class MainTabButton extends FrameLayout {

	public MainTabButton(Context context) {
		super(context);
		init(context);
	}
	
	public MainTabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private TextView titleView;
	private View selectFlagView;
	private int textSelectColor = Color.WHITE;
	private int textUnselectColor = Color.parseColor("#78A5FF");
	private int flagHeight;
	private int selectFlagColor = Color.parseColor("#FED700");
	/**
	 * With the default height of 0 and color 0, which is fully transparent, the flag is hidden
	 * when the tab is unselected.
	 */
	private int unselectFlagHeight = 0;
	private int unselectFlagColor = 0;
	
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(SafelineLayoutIds.sfl_main_tab_button_layout, this);
		titleView = (TextView) findViewById(SafelineViewIds.sfl_button_text);
		selectFlagView = findViewById(SafelineViewIds.sfl_v_select_flag);
		// The selected flag height defaults to 6 dp, converted to pixels for the screen density.
		flagHeight = DisplayUtils.dipToPx(context, 6.0F);
	}
	
	public void setTextSelectColor(int color) {
		textSelectColor = color;
	}
	
	public void setTextUnSelectColor(int color) {
		textUnselectColor = color;
	}
	
	public void setSelectFlagStyle(int height, int color) {
		flagHeight = height;
		selectFlagColor = color;
	}
	
	public void setUnselectFlagStyle(int height, int color) {
		unselectFlagHeight = height;
		unselectFlagColor = color;
	}
	
	public void setButonText(String text) {
		titleView.setText(text);
	}
	
	public void applySelected() {
		selectFlagView.setBackgroundColor(selectFlagColor);
		// The cast requires the flag view's parent in the inflated layout to be a LinearLayout.
		LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams)selectFlagView.getLayoutParams();
		lps.height = flagHeight;
		lps.topMargin = 0;
		selectFlagView.setLayoutParams(lps);
		titleView.setTextColor(textSelectColor);
	}
	
	public void applyUnselected() {
		selectFlagView.setBackgroundColor(unselectFlagColor);
		LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams)selectFlagView.getLayoutParams();
		// For example, a 6 dp selected flag and a 2 dp unselected bar give a 2 dp bar with a 4 dp
		// top margin, so the flag slot stays 6 dp tall in both states.
		lps.height = unselectFlagHeight;
		// keep the flag aligned to the bottom of the selected flag area
		lps.topMargin = flagHeight - unselectFlagHeight;
		selectFlagView.setLayoutParams(lps);
		titleView.setTextColor(textUnselectColor);
	}

}
