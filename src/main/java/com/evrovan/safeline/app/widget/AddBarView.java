/*
 * Bar view that only inflates its fixed layout into itself. It adds no behavior and can be built
 * only with attributes, as from XML.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evrovan.safeline.SafelineLayoutIds;

public class AddBarView extends FrameLayout {

	public AddBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_add_bar_view, this);
	}

}
