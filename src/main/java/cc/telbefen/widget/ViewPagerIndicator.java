/*
 * setAdapter stores the adapter, and refresh rebuilds the dots from it. Nothing watches the
 * adapter, so a caller must call refresh after its count changes.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A row of page dots under a pager: one view per item of its adapter, rebuilt on refresh.
 */
public class ViewPagerIndicator extends LinearLayout {
    private IndicatorAdapter adapter;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is recycled: getView gets null each time, so every refresh makes new views,
            // and a null adapter leaves the row empty.
            addView(adapter.getView(i, null, this));
        }
    }
}
