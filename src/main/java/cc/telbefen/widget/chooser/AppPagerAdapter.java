/*
 * Splits a list of chooser items into pages of columns × rows cells for a ViewPager and builds one
 * ChooserGridLayout per page. It also keeps the set of selected ids that all pages share.
 * updateItems replaces both collections, recomputes the page count, gives the indicator one entry
 * per page and notifies the pager. Each grid receives this adapter as its SelectionModel, which
 * answers select, deselect and query calls against the shared id set and the selection limit.
 */
package cc.telbefen.widget.chooser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cc.telbefen.R;
import cc.telbefen.widget.IndicatorAdapter;
import cc.telbefen.widget.IndicatorItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AppPagerAdapter extends PagerAdapter implements SelectionModel {

    private int remainder, pageCount;

    private ArrayList<ChooserItem> items = new ArrayList<>();
    private IndicatorAdapter pageIndicator;
    private ArrayList<IndicatorItem> pageItems = new ArrayList<>();
    private LinkedHashSet<String> selectedIds = new LinkedHashSet<>();

    private Context context;
    private int maxItems = 9;
    private final int perPage, rows, columns;

    public AppPagerAdapter(Context context, IndicatorAdapter indicatorView, int max, int columns, int rows) {
        super();
        this.context = context;
        this.pageIndicator = indicatorView;
        // A limit of zero or less means no limit and is stored as Integer.MAX_VALUE.
        this.maxItems = max <= 0 ? Integer.MAX_VALUE : max;
        // Column and row counts of zero or less fall back to 4.
        this.columns = columns <= 0 ? 4 : columns;
        this.rows = rows <= 0 ? 4 : rows;
        // With the default 4 columns and 4 rows, each page holds 16 items.
        this.perPage = this.columns * this.rows;
    }

    public AppPagerAdapter(Context context, IndicatorAdapter indicatorView, int maxItems) {
        this(context, indicatorView, maxItems, 4, 4);
    }

    public void updateItems(List<ChooserItem> items, LinkedHashSet<String> selectedIds) {
        this.items.clear();
        this.selectedIds.clear();
        if (items != null)
            this.items.addAll(items);
        if (selectedIds != null)
            this.selectedIds.addAll(selectedIds);
        // pageCount must be updated before notifyDataSetChanged so that getCount returns the new
        // value.
        pageCount = buildPages(this.items.size());
        notifyDataSetChanged();
    }

    private int buildPages(int itemCount) {
        final ArrayList<ChooserItem> dataList = items;
        // Ceiling division: 20 items at 16 per page give 1 full page with remainder 4, so 2 pages,
        // while 16 items give remainder 0 and 1 page; instantiateItem reads remainder later.
        int result = dataList.size() / perPage;
        remainder = dataList.size() % perPage;
        if (remainder > 0)
            result++;
        for (int i = 0; i < result; i++) {
            // Each page gets an indicator entry with a drawable for the selected state and one for
            // the default state.
            pageItems.add(new IndicatorItem(R.drawable.bg_selected_option, R.drawable.bg_default_option));
        }
        pageIndicator.setItems(pageItems);

        return result;
    }

    List<ChooserItem> getItems() {
        return items;
    }

    public boolean containsId(String id) {
        return selectedIds == null ? false : selectedIds.contains(id);
    }

    public boolean addId(String id) {
        return selectedIds == null ? false : selectedIds.add(id);
    }

    public boolean removeId(String id) {
        return selectedIds == null ? false : selectedIds.remove(id);
    }

    public LinkedHashSet<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Only the last page of an uneven count takes the remainder slice. With 20 items, position
        // 1 takes items 16 to 19; with 32 items the remainder is 0 and position 1 takes the full
        // 16 to 31. Each slice is copied into its own list.
        if (position >= pageCount - 1 && !(position == pageCount - 1 && remainder == 0))
            view = createPageView(new ArrayList<ChooserItem>(items.subList(perPage * position, perPage * position + remainder)));
        else
            view = createPageView(new ArrayList<ChooserItem>(items.subList(perPage * position, perPage * (position + 1))));
        // The page view is also the key object, so isViewFromObject compares by identity and
        // destroyItem removes that same view.
        container.addView(view);
        return view;
    }

    private View createPageView(ArrayList<ChooserItem> pageItems) {
        ChooserGridLayout mGridView = new ChooserGridLayout(context, this);
        mGridView.setRowNo(rows);
        mGridView.setColumnNo(columns);
        mGridView.setItems(pageItems);

        return mGridView;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged instead of
        // keeping the old grids.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void selectItem(String id) {
        addId(id);
    }

    @Override
    public void deselectItem(String id) {
        removeId(id);
    }

    @Override
    public boolean isItemSelected(String id) {
        return containsId(id);
    }

    @Override
    public int getMaxSelectionCount() {
        return maxItems;
    }

    @Override
    public int getSelectedCount() {
        return getSelectedIds().size();
    }
}
