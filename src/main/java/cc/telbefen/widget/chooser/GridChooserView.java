/*
 * Inline grid version of the chooser. It inflates a layout with a description, an edit toggle and
 * a GridView backed by a ChooserAdapter, and that layout fills the whole view. Items go through
 * the same null and duplicate filtering as the dialog view, then reach the adapter with a copy of
 * the selected ids and the limit. Selection changes go to a ChosenItemsListener registered on the
 * adapter, and the toggle button switches the adapter in and out of edit mode.
 */
package cc.telbefen.widget.chooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cc.telbefen.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GridChooserView extends ViewGroup {

    public GridChooserView(Context context) {
        super(context);
        init();
    }

    public GridChooserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GridChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private TextView descriptionView;

    private View toggleButton;

    private GridView gridView;

    ChooserAdapter gridAdapter;

    public String deleteEventId;

    /**
     * Passes the id to the adapter as its category and keeps it in the field.
     */
    public void setUmengDeleteEventId(String deleteEventId) {
        if (gridAdapter != null)
            gridAdapter.setCategory(deleteEventId);
        this.deleteEventId = deleteEventId;
    }

    @SuppressLint("InflateParams")
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.grid_chooser, null);

        descriptionView = (TextView) view.findViewById(R.id.cc_tv_description);
        toggleButton = view.findViewById(R.id.cc_btn_edit);

        gridView = (GridView) view.findViewById(R.id.cc_gv_chooser);

        addView(view);

        toggleButton.setOnClickListener(new GridToggleListener(this));

        gridAdapter = new ChooserAdapter(getContext(), gridView);
        // deleteEventId is still null while the constructor runs init, so only the setter above
        // gives the adapter a real category.
        gridAdapter.setCategory(deleteEventId);
        gridView.setAdapter(gridAdapter);
    }

    public void setDescription(String description) {
        if (description == null)
            description = "";
        descriptionView.setText(description);
    }

    public void setItemIds(List<String> ids, LinkedHashSet<String> selected, ContentType type, int maxItems) {
        if (type == null)
            throw new IllegalArgumentException("Params Error. (type == null)");
        if (ids == null)
            ids = new ArrayList<>();

        List<ChooserItem> appItems = new ArrayList<>();
        for (String id : ids) {
            // A null id makes the ChooserItem constructor throw IllegalArgumentException.
            appItems.add(new ChooserItem(id, type));
        }
        setItemData(appItems, selected, maxItems);
    }

    public void setItemData(List<ChooserItem> items, LinkedHashSet<String> selectedItems, int max) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (selectedItems == null) {
            selectedItems = new LinkedHashSet<>();
        }
        List<ChooserItem> data = new ArrayList<>();
        // Keeps the first item for each id and drops nulls and later duplicates, so ids a, b, a
        // give a, b.
        Set<String> s = new HashSet<>();
        for (ChooserItem item : items) {
            if (item != null && !s.contains(item.id)) {
                s.add(item.id);
                data.add(item);
            }
        }
        // The selected set is copied, so changes the adapter makes never touch the caller's set.
        gridAdapter.updateItems(data, new LinkedHashSet<String>(selectedItems), max);
    }

    public void setOnChosenItemsChangedListener(ChosenItemsListener listener) {
        gridAdapter.setSelectionListener(listener);
    }

    /**
     * Size from the latest measure pass; onLayout places the child with these values.
     */
    int width, height;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // The adapter receives the measured width on every pass, before the grid inside the child
        // is measured.
        gridAdapter.setAvailableWidth(width);

        // The single child is forced to exactly this view's size and laid out at the origin.
        getChildAt(0).measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(0, 0, width, height);
    }

}
