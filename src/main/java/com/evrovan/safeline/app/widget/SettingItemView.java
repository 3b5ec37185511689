/*
 * Settings-list row inflated from a layout with an icon, a title, a description, a new-count
 * badge, a slide switch, an info icon, a radio icon, an arrow and an underline. The ten-argument
 * setItem sets these parts. The other setItem overloads fill in preset values and delegate to it,
 * and setSelectItem adds the radio icon afterwards. A setItem call re-sets the visibility of each
 * part it covers, so a reused row doesn't keep an earlier item's look, except the radio icon,
 * which only setSelect changes. Whether the row is clickable follows whether a click listener was
 * passed.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class SettingItemView extends FrameLayout
{
    /**
     * Kept for initViews, which both constructors call to inflate the row.
     */
    private Context context;

    private View iconView;
    private View selectIcon;
    private View infoIcon;
    private View newCountIcon;
    private TextView titleView;
    private TextView descView;
    private TextView newCountView;
    private SlideSwitchView slideSwitch;
    private View arrowView;
    private View underlineView;
    private SlideSwitchListener itemListener;

    public SettingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;

        // Clickable from the start; a later setItem replaces this with whether a click listener
        // was given.
        setClickable(true);
        initViews();
    }

    public SettingItemView(Context context)
    {
        super(context);

        this.context = context;

        setClickable(true);
        initViews();
    }

    /**
     * 设置项目
     * 
     * @param iconId
     *            图标id
     * @param showInfoIcon
     *            是否展示叹号图标
     */
    public void setItem(int iconId, Boolean showSlide, boolean showInfoIcon, String title, String desc, int newCount,
            boolean showRightArrow, boolean showUnderline, SlideSwitchListener slideListener, OnClickListener listener)
    {
        // An icon id of 0 means no icon, and the view is collapsed.
        if (iconId == 0)
        {
            iconView.setVisibility(View.GONE);

        }
        else
        {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(iconId);
        }

        // The nullable Boolean does two jobs: null hides the switch, and a value both shows it and
        // sets its checked state.
        if (showSlide == null)
        {
            slideSwitch.setVisibility(View.GONE);
        }
        else
        {
            slideSwitch.setVisibility(View.VISIBLE);
            slideSwitch.setChecked(showSlide);
        }

        infoIcon.setVisibility(showInfoIcon ? View.VISIBLE : View.GONE);

        this.itemListener = slideListener;
        // The change listener is attached only when the switch is shown.
        if (showSlide != null)
        {
            slideSwitch.setOnChangeListener(itemListener);
        }
        titleView.setText(title);

        // Null or empty text hides the description so the title sits alone.
        if (TextUtils.isEmpty(desc))
        {
            descView.setVisibility(View.GONE);
        }
        else
        {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }

        // A count of 3 shows "3" with its badge icon; 0 or a negative count hides both.
        if (newCount > 0)
        {
            newCountView.setText(newCount + "");
            newCountView.setVisibility(View.VISIBLE);
            newCountIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            newCountView.setVisibility(View.GONE);
            newCountIcon.setVisibility(View.GONE);
        }

        if (showUnderline)
        {
            underlineView.setVisibility(View.VISIBLE);
        }
        else
        {
            underlineView.setVisibility(View.GONE);
        }

        if (showRightArrow)
        {
            arrowView.setVisibility(View.VISIBLE);
        }
        else
        {
            arrowView.setVisibility(View.GONE);
        }

        // setOnClickListener makes the view clickable, so the next line must come after it to turn
        // that off again for a null listener.
        this.setOnClickListener(listener);
        this.setClickable((listener != null));
    }

    public void setItem(final int iconId, final Boolean showSlide, final boolean showInfoIcon, final String title,
            final String desc, final int newCount, final SlideSwitchListener slideListener,
            final OnClickListener listener)
    {
        // Rows set through this overload have neither an arrow nor an underline.
        this.setItem(iconId, showSlide, showInfoIcon, title, desc, newCount, false, false, slideListener, listener);
    }

    public void setItem(int iconResId, String title, String desc, OnClickListener listener)
    {
        // Plain row: no switch, no info icon and no count.
        setItem(iconResId, null, false, title, desc, 0, null, listener);
    }

    /**
     * 设置包含箭头的项
     * 
     * @param iconResId
     *            左边的图标
     */
    public void setItem(int iconResId, String title, OnClickListener listener)
    {
        // Navigation-style row with both an arrow and an underline.
        setItem(iconResId, null, false, title, null/* desc */, 0/* newCount */, true/* showRightArrow */, true/* showUnderline */, null,
                listener);
    }

    public void setItem(int iconResId, String title, String desc, int newCount, OnClickListener listener)
    {
        setItem(iconResId, null, false, title, desc, newCount, null, listener);
    }

    /**
     * 设置包括开关的设置项目
     * 
     * @param iconResId
     *            图标id
     */
    public void setItem(int iconResId, boolean showSlide, String title, String desc, SlideSwitchListener listener)
    {
        // Switch row without an arrow or underline; the whole row is not clickable.
        setItem(iconResId, showSlide, false, title, desc, 0, listener, null);
    }

    /**
     * 设置包括开关的设置项目
     */
    public void setItem(int iconResId, boolean showSlide, String title, SlideSwitchListener listener,
            OnClickListener clickListener)
    {
        // Switch row with an underline and also a click listener for the whole row.
        setItem(iconResId, showSlide, false, title, null, 0, false, true, listener, clickListener);
    }

    /**
     * 设置选择框的设置项目
     */
    public void setSelectItem(boolean showSelectIcon, String title, OnClickListener listener)
    {
        // Icon id 0 hides the left icon so the radio icon shown by setSelect stands alone.
        setItem(0, null, false, title, null/* desc */, 0, null/* SlideSwitchListener */, listener);
        setSelect(showSelectIcon);
    }

    /**
     * 设置选中状态
     * 
     * @param selected
     *            true=选中状态，false = 非选中状态
     */
    public void setSelect(boolean selected)
    {
        // Shown on each call whether selected or not; only the drawable differs.
        selectIcon.setVisibility(View.VISIBLE);

        if (selected)
        {
            selectIcon.setBackgroundResource(SafelineDrawableIds.sfl_radio_select);
        }
        else
        {
            selectIcon.setBackgroundResource(SafelineDrawableIds.sfl_radio_unselect);
        }
    }

    public void setSlideSwitch(boolean status)
    {
        if (slideSwitch != null)
        {
            slideSwitch.setVisibility(View.VISIBLE);
            slideSwitch.setChecked(status);
        }
    }

    public void setDescribe(String desc)
    {
        if (descView != null)
        {
            // Unlike setItem, only null hides the description; an empty string leaves an empty but
            // visible view.
            if (desc == null)
            {
                descView.setVisibility(View.GONE);
            }
            else
            {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
        }
    }

    private void initViews()
    {
        // Runs after the super constructor, so it replaces any background given in XML attributes.
        setBackgroundColor(Color.WHITE);

        // Attaching to this makes the returned view this row, so the plain findViewById calls
        // below search the same tree.
        View parentView = LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_setting_item_layout, this);

        iconView = parentView.findViewById(SafelineViewIds.sfl_setting_item_icon);

        infoIcon = parentView.findViewById(SafelineViewIds.sfl_setting_item_info_icon);

        newCountIcon = parentView.findViewById(SafelineViewIds.sfl_setting_item_new_count_icon);

        titleView = (TextView) parentView.findViewById(SafelineViewIds.sfl_setting_item_title);

        newCountView = (TextView) parentView.findViewById(SafelineViewIds.sfl_setting_item_new_count);

        descView = (TextView) parentView.findViewById(SafelineViewIds.sfl_setting_item_desc);

        slideSwitch = (SlideSwitchView) parentView.findViewById(SafelineViewIds.sfl_setting_item_slide);

        selectIcon = findViewById(SafelineViewIds.sfl_setting_item_select);

        arrowView = findViewById(SafelineViewIds.sfl_setting_item_arrow);
        underlineView = findViewById(SafelineViewIds.sfl_setting_item_underline);

    }

}
