/*
 * Lays out up to columnCount × rowCount item views in a fixed grid; every cell has the size of a
 * sample ChooserItemView measured in the constructor. setItems replaces the children and adds one
 * Rect per child. onMeasure fills those rects, spreading spare space evenly between columns and
 * rows, and onLayout places each child in its rect. With a SelectionModel, items show a tick for
 * selected ids and toggle through ItemClickListener; without one they only display.
 */
package cc.telbefen.widget.chooser;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import cc.telbefen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器
 */
public class ChooserGridLayout extends ViewGroup {
    /**
     * 列
     */
    private int columnCount = 4;

    /**
     * 行
     */
    private int rowCount = 6;

    /**
     * 子组建坐标集合
     */
    private List<Rect> cellRects = new ArrayList<Rect>();

    /**
     * 子组建的高度
     */
    private int cellHeight;

    /**
     * 子组建的宽度
     */
    private int cellWidth;

    /**
     * 选择模式
     */
    SelectionModel selectionModel;

    /**
     * ChooserItemView sizes itself from resources, so an unconstrained measure of a blank view
     * gives the cell size for every item.
     */
    public ChooserGridLayout(Context context, SelectionModel model) {
        super(context);
        ChooserItemView sample = new ChooserItemView(getContext());
        sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        cellWidth = sample.getMeasuredWidth();
        cellHeight = sample.getMeasuredHeight();
        this.selectionModel = model;
    }

    public void setColumnNo(int columnCount) {
        // Values below 1 are raised to 1; the new count applies from the next setItems and
        // measure.
        this.columnCount = columnCount < 1 ? 1 : columnCount;
    }

    public void setRowNo(int rowCount) {
        this.rowCount = rowCount < 1 ? 1 : rowCount;
    }

    public void setItems(List<ChooserItem> items) {
        if (items == null) {
            items = new ArrayList<ChooserItem>();
        }

        removeAllViews();
        cellRects.clear();

        // Counts only non-null items that got a view. Example: 4 columns × 6 rows accept 24 items,
        // and any after that are dropped.
        int count = 0;
        for (ChooserItem item : items) {
            if (count >= columnCount * rowCount)
                break;
            if (item == null)
                continue;

            count++;
            ChooserItemView itemView = new ChooserItemView(getContext());
            bindItem(itemView, item);

            addView(itemView);
            // cellRects stays index-aligned with the children, since onMeasure and onLayout look
            // rects up by child position.
            cellRects.add(new Rect());
        }
    }

    private void bindItem(ChooserItemView itemView, ChooserItem item) {
        itemView.setChooserItem(item);

        // With no model the item gets no tick and no click handling.
        if (selectionModel != null) {
            //Item是否已选择
            if (selectionModel.isItemSelected(item.id))
                itemView.setTopRightIcon(getResources().getDrawable(R.drawable.tick));
            else
                itemView.setTopRightIcon(null);

            //点击切换选中状态
            itemView.setTag(item);
            // ItemClickListener reads the item id from the tag set on the line above.
            itemView.setOnClickListener(new ItemClickListener(this));
        }
    }

    /**
     * 测量布局大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own size comes from the parent's specs; the children do not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int childCount = getChildCount();

        //计算边界
        int hHorizontalSpacing = columnCount > 1 ? (width - cellWidth * columnCount) / (columnCount - 1) : 0;
        // Rows use the same formula as columns on the height, e.g. height 900, cellHeight 120, 6
        // rows gives (900 - 720) / 5 = 36 px. A single column or row gets no gap.
        int hVerticalSpacing = rowCount > 1 ? (height - cellHeight * rowCount) / (rowCount - 1) : 0;
        for (int i = 0; i < childCount; i++) {
            // Children fill row by row: with 4 columns, child 5 lands at row 1, column 1.
            int row = i / columnCount;
            int col = i % columnCount;

            Rect localRect = cellRects.get(i);
            localRect.left = col * (cellWidth + hHorizontalSpacing);
            localRect.top = row * (cellHeight + hVerticalSpacing);
            localRect.right = localRect.left + cellWidth;
            localRect.bottom = localRect.top + cellHeight;

            // Children size themselves from resources, so they are measured unconstrained.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Uses the rects computed in the latest onMeasure.
            Rect rect = cellRects.get(i);
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
