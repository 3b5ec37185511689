/*
 * On/off switch whose whole look is its background drawable. setChecked stores the state and swaps
 * between the open and closed drawables, and a click goes through that same setter before the
 * listener is told.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrovan.safeline.SafelineDrawableIds;

/**
 * On/off switch: a tap flips it and tells the listener the state it had before the tap.
 */
public class SlideSwitchView extends View implements View.OnClickListener {

    private boolean checked;
    private SlideSwitchListener listener;

    public SlideSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click handler, so a tap anywhere on it flips the state.
        setOnClickListener(this);
        // Shows the closed drawable from creation, whatever the field's default is.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundResource(checked ? SafelineDrawableIds.sfl_switch_open : SafelineDrawableIds.sfl_switch_close);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnChangeListener(SlideSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Captured before flipping because the listener gets the old state. For example, tapping
        // an off switch reports false while isChecked() already returns true.
        boolean before = checked;
        setChecked(!before);
        if (listener != null) {
            listener.onSwitchChanged(this, before);
        }
    }
}
