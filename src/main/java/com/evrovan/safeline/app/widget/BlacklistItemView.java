/*
 * Inflates the row layout into itself and keeps its three views. setData fills the texts and tick
 * state from a BlacklistEntry. setSelectMode shows or hides the tick, while setChecked only swaps
 * its icon, so the list calls them separately.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;

/**
 * Blacklist or whitelist row: the name (or the number when there is none), the number below it,
 * and in select mode a tick.
 */
public class BlacklistItemView extends FrameLayout {

    private final TextView nameView;
    private final TextView numberView;
    private final View checkView;

    public BlacklistItemView(Context context) {
        super(context);
        // Inflated straight into this FrameLayout, so the finds below search the row's own
        // children.
        LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_blacklist_item_view, this);
        nameView = (TextView) findViewById(SafelineViewIds.sfl_tv_black_name);
        numberView = (TextView) findViewById(SafelineViewIds.sfl_tv_black_context);
        checkView = findViewById(SafelineViewIds.sfl_img_check);
    }

    public void setData(BlacklistEntry entry) {
        // An empty or null name counts as no name.
        boolean named = !TextUtils.isEmpty(entry.name);
        // Without a name, for example an entry holding only "12345", the title shows "12345".
        nameView.setText(named ? entry.name : entry.number);
        numberView.setText(entry.number);
        // The second line is hidden when the title already shows the number, so it never appears
        // twice.
        numberView.setVisibility(named ? VISIBLE : GONE);
        // The icon follows entry.selected even while the tick is hidden.
        setChecked(entry.selected);
    }

    public void setSelectMode(boolean selectMode) {
        // Visibility only; the checked icon is kept.
        checkView.setVisibility(selectMode ? VISIBLE : GONE);
    }

    public void setChecked(boolean checked) {
        // The icon is set as the background, not as an image source.
        checkView.setBackgroundResource(checked ? SafelineDrawableIds.sfl_block_icon_select
                : SafelineDrawableIds.sfl_block_icon_unselect);
    }
}
