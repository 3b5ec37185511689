/*
 * Call-log row that adds an 18dp selection icon at the end of the inherited background layout and
 * swaps that icon between the select and unselect drawables in setSelected. Both constructors call
 * initViews only after the base constructor returns, so getBgView is read from a fully constructed
 * base view.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.app.util.DisplayUtils;
import com.evrovan.safeline.app.widget.CallInfoItemView;

/**
 * 可选中的通话记录条目视图
 */
public class CallInfoItemViewSelected extends CallInfoItemView {

    private View iconView;

    public CallInfoItemViewSelected(Context context) {
        super(context);
        initViews();
    }

    public CallInfoItemViewSelected(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LinearLayout mBgView = getBgView();


        iconView = new View(getContext());

        int iconSize = DisplayUtils.dipToPx(getContext(), 18.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        // A 16dp right margin keeps the icon off the row's trailing edge.
        params.setMargins(0, 0, DisplayUtils.dipToPx(getContext(), 16.0F), 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(params);

        iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
        iconView.setVisibility(View.VISIBLE);

        mBgView.addView(iconView);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
        } else {
            iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
        }
    }
}
