/*
 * Confirmation bar of an icon and a text whose look follows its enabled state. Overriding
 * setEnabled swaps the text color and icon drawable between an active pair and a greyed pair.
 * Until setEnabled is first called, the look comes from the inflated layout.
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

public class OkBarView extends FrameLayout
{

    private View iconView;
    private TextView textView;

    /**
     * Parsed once when the class loads and shared by every instance.
     */
    private static int enabledColor = Color.parseColor("#4178c8");
    private static int disabledColor = Color.parseColor("#8cafdc");

    public OkBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        View root = LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_ok_bar_view, this);
        iconView = root.findViewById(SafelineViewIds.sfl_v_icon);
        textView = (TextView) root.findViewById(SafelineViewIds.sfl_tv_text);

    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // The super call keeps the framework's enabled state in step with the colors set below.
        super.setEnabled(enabled);
        if (enabled)
        {
            textView.setTextColor(enabledColor);
            iconView.setBackgroundResource(SafelineDrawableIds.sfl_blacklist_add_ok);
        }
        else
        {
            textView.setTextColor(disabledColor);
            iconView.setBackgroundResource(SafelineDrawableIds.sfl_blacklist_add_ok_gray);
        }
    }

}
