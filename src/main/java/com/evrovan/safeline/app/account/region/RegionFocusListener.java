/*
 * Restyles the region search field when it gains or loses focus, working directly on
 * ChooseRegionActivity's view fields. On focus the clear button replaces the search icon, but only
 * if text is already present, and the underline gets a highlight colour at height 2. On blur the
 * keyboard is hidden, the search icon comes back, and the underline returns to a translucent
 * colour at height 1.
 */
package com.evrovan.safeline.app.account.region;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.evrovan.safeline.SafelineColorIds;

class RegionFocusListener implements View.OnFocusChangeListener {
	final ChooseRegionActivity activity;

	RegionFocusListener(ChooseRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (activity.searchEditText.getText().length() > 0) {
				activity.clearButton.setVisibility(View.VISIBLE);
				activity.searchIcon.setVisibility(View.GONE);
			}
			activity.underline.setBackgroundColor(Color.parseColor("#4178c8"));
			// The layout params must be set back with setLayoutParams for the new height to start
			// a relayout.
			ViewGroup.LayoutParams layoutParams = activity.underline.getLayoutParams();
			layoutParams.height = 2;
			activity.underline.setLayoutParams(layoutParams);
		} else {
			activity.hideKeyboard();
			activity.clearButton.setVisibility(View.GONE);
			activity.searchIcon.setVisibility(View.VISIBLE);
			activity.underline.setBackgroundColor(
					activity.getResources().getColor(SafelineColorIds.sfl_black_8_transparent));
			ViewGroup.LayoutParams layoutParams = activity.underline.getLayoutParams();
			layoutParams.height = 1;
			activity.underline.setLayoutParams(layoutParams);
		}
	}
}
