/*
 * Base adapter for sectioned lists. Subclasses supply the row view, the header binding, the
 * SectionIndexer mapping and the pinned-header look. getView combines them: it tells
 * bindSectionHeader whether the row opens its section, and calls onPageRequested when the last row
 * is built. As scroll listener, it passes the first visible row to
 * HeadListView.configureHeaderView, which then calls getPinnedHeaderState and
 * configurePinnedHeader. Concrete subclasses must also implement onScrollStateChanged.
 */
package com.evrovan.safeline.app.widget.indexlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * List adapter split into sections: each row gets its section header shown when it is the first
 * of its section, and a HeadListView keeps the current section's header pinned on top.
 */
public abstract class IndexedListAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

    /**
     * States returned by getPinnedHeaderState and switched on by HeadListView; PUSHED_UP reaches
     * its default branch.
     */
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract void bindSectionHeader(View view, int position, boolean visible);

    protected abstract void onPageRequested(int position);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /**
     * Final so every row goes through the header and paging steps; subclasses override getItemView
     * instead.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        bindSectionHeader(view, position, isFirstInSection(position));
        // Fires every time the last row is built, not once, so onPageRequested must tolerate
        // repeats.
        if (position == getCount() - 1) {
            onPageRequested(position);
        }
        return view;
    }

    private boolean isFirstInSection(int position) {
        int section = getSectionForPosition(position);
        // A negative section means the row belongs to none. With sections starting at 0 and 5,
        // position 5 maps to section 1, whose first position is 5, so it shows a header; position
        // 6 does not.
        return section >= 0 && getPositionForSection(section) == position;
    }

    /**
     * GONE for an empty list, PUSHED_UP when the next row starts a new section, else VISIBLE.
     */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        // Looks one row ahead. With sections starting at 0 and 5, position 4 gives PUSHED_UP
        // because row 5 opens section 1, while positions 0 to 3 give VISIBLE.
        int next = getSectionForPosition(position + 1);
        if (next >= 0 && next != getSectionForPosition(position) && getPositionForSection(next) == position + 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a HeadListView is updated, using the first visible position.
        if (view instanceof HeadListView) {
            ((HeadListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
