/*
 * ListView that paints an extra header view over its top rows. onMeasure sizes the header and
 * onLayout places it. After every layout, and after every scroll through the IndexedListAdapter it
 * installs as scroll listener, configureHeaderView asks the adapter for the pinned state of the
 * first visible row, then shows, slides or hides the header. The header is never added as a child;
 * it is only drawn by dispatchDraw, after the rows.
 */
package com.evrovan.safeline.app.widget.indexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List view that draws the header of the section on top of the list, pushed up by the next
 * section's first row as it scrolls in.
 */
public class HeadListView extends ListView {

    private View headerView;
    /**
     * Written by configureHeaderView and read in dispatchDraw; it stays false until the first
     * configuration.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private IndexedListAdapter adapter;

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Fading edges are painted after dispatchDraw, so a top fade would dim the pinned
            // header; a length of 0 turns them off.
            setFadingEdgeLength(0);
        }
        // Forces a new measure and layout so the new header gets a size and position.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Only an IndexedListAdapter can drive the header, and it also becomes the scroll
        // listener, replacing any set before.
        if (adapter instanceof IndexedListAdapter) {
            this.adapter = (IndexedListAdapter) adapter;
            setOnScrollListener(this.adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, so the header can be as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Rerun after each layout, since rows can move without any scroll event.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case IndexedListAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case IndexedListAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position, 255);
                // Fully opaque and flush with the top.
                headerView.layout(0, 0, headerWidth, headerHeight);
                headerVisible = true;
                break;
            default:
                // Pushed-up case: the first visible row is the last of its section. With
                // headerHeight 40 and that row's bottom at 25, y is -15. The header then spans -15
                // to 25, showing only its lower 25 pixels, with alpha 255*25/40 = 159. When the
                // bottom is 40 or more, y is 0 and alpha is 255.
                View first = getChildAt(0);
                int bottom = first == null ? headerHeight : first.getBottom();
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // Math.max keeps a header measured at zero height from dividing by zero.
                adapter.configurePinnedHeader(headerView, position, 255 * (headerHeight + y) / Math.max(1, headerHeight));
                headerView.layout(0, y, headerWidth, headerHeight + y);
                headerVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
