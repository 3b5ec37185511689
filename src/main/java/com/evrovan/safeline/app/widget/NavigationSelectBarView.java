/*
 * Title bar that swaps between a normal navigation bar and an edit bar with cancel and a
 * select-all or unselect-all toggle. Clicks on five child views go to one onClick keyed by view
 * id, which calls a private handler that first updates visibility and then notifies the optional
 * SelectBarCallback. Entering edit mode resets the toggle to select-all. Each tap on the toggle
 * swaps it to the opposite choice, so only one of the pair shows at a time.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class NavigationSelectBarView extends FrameLayout implements View.OnClickListener
{

    private TextView titleView;
    private View navigationBar;
    private View backIcon;
    private View editIcon;
    private View editBar;
    private View cancelView;
    private View selectAllView;
    private View unselectAllView;

    /**
     * Optional; every handler checks it for null, so the bar still changes visibility when no
     * listener is set.
     */
    private SelectBarCallback selectBarListener;

    public void setOnSelectBarClickListener(SelectBarCallback listener)
    {
        this.selectBarListener = listener;
    }

    public NavigationSelectBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflating with this as root attaches the layout to this frame, and the returned root is
        // this view.
        View root = LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_navigation_select_bar_view, this);

        titleView = (TextView) root.findViewById(SafelineViewIds.sfl_tv_title);

        navigationBar = root.findViewById(SafelineViewIds.sfl_navigation_bar);
        editBar = root.findViewById(SafelineViewIds.sfl_navigation_edit_bar);

        backIcon = root.findViewById(SafelineViewIds.sfl_navigation_back_icon);
        backIcon.setOnClickListener(this);
        editIcon = root.findViewById(SafelineViewIds.sfl_navigation_edit_icon);
        editIcon.setOnClickListener(this);

        cancelView = root.findViewById(SafelineViewIds.sfl_tv_cancel);
        cancelView.setOnClickListener(this);
        // 全选
        selectAllView = root.findViewById(SafelineViewIds.sfl_tv_select_all);
        selectAllView.setOnClickListener(this);
        // 取消全选
        unselectAllView = root.findViewById(SafelineViewIds.sfl_tv_unselect_all);
        unselectAllView.setOnClickListener(this);

    }

    public void setTitle(int resid)
    {
        titleView.setText(resid);
    }

    @Override
    public void onClick(View v)
    {
        // Ids are compared in an if-chain; a click from a view not matched here does nothing.
        int id = v.getId();
        if (id == SafelineViewIds.sfl_navigation_back_icon)
            onBackClick();
        else if (id == SafelineViewIds.sfl_navigation_edit_icon)
            onEditClick();
        else if (id == SafelineViewIds.sfl_tv_cancel)
            cancelEdit();
        else if (id == SafelineViewIds.sfl_tv_select_all)
            onSelectAllClick();
        else if (id == SafelineViewIds.sfl_tv_unselect_all)
            onUnselectAllClick();
    }

    /**
     * 显示全选
     */
    public void showSelectAll()
    {
        selectAllView.setVisibility(View.VISIBLE);
        unselectAllView.setVisibility(View.GONE);
    }

    /**
     * 显示取消全选
     */
    public void showUnselectAll()
    {
        selectAllView.setVisibility(View.GONE);
        unselectAllView.setVisibility(View.VISIBLE);
    }

    private void onUnselectAllClick()
    {
        // After unselecting, the select-all option shows again so the next tap selects all.
        showSelectAll();
        if (selectBarListener != null)
        {
            selectBarListener.onUnselectAll();
        }
    }

    private void onSelectAllClick()
    {
        // After selecting all, the toggle shows unselect-all so the next tap undoes it.
        showUnselectAll();
        if (selectBarListener != null)
        {
            selectBarListener.onSelectAll();
        }
    }

    /**
     * 取消编辑
     */
    public void cancelEdit()
    {
        // Public, so callers can leave edit mode themselves; onEditCancel fires in that case too.
        navigationBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden bar measured, so the frame keeps its size
        // across the swap.
        editBar.setVisibility(View.INVISIBLE);

        if (selectBarListener != null)
        {
            selectBarListener.onEditCancel();
        }
    }

    /**
     * 开始编辑
     */
    private void onEditClick()
    {
        // 隐藏标题栏，显示编辑栏
        navigationBar.setVisibility(View.INVISIBLE);
        editBar.setVisibility(View.VISIBLE);

        // 显示全选
        showSelectAll();

        if (selectBarListener != null)
        {
            selectBarListener.onEditStart();
        }
    }

    private void onBackClick()
    {
        // Back only notifies the listener; the bar itself changes nothing.
        if (selectBarListener != null)
            selectBarListener.onBack();
    }

    public void hideEditIcon()
    {
        // INVISIBLE keeps the icon's space, so the title doesn't shift when it is hidden.
        editIcon.setVisibility(View.INVISIBLE);
    }

    public void showEditIcon()
    {
        editIcon.setVisibility(View.VISIBLE);
    }

}
