/*
 * Embeddable view version of the app chooser that reports through a ChooserEventListener instead
 * of a dialog result. It inflates the chooser layout as its only child and centres it at a width
 * that depends on orientation. setItemIds and setItemData drop null and duplicate items, then
 * build an AppPagerAdapter with a 5×3 grid in landscape or the 4×4 default otherwise. Confirm,
 * cancel and a touch outside the child share the cancelled flag, so only the first of them reaches
 * the listener. A configuration change re-inflates the layout and rebuilds the adapter, carrying
 * over the items and the selection.
 */
package cc.telbefen.widget.chooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.ScreenUtils;
import cc.telbefen.widget.IndicatorAdapter;
import cc.telbefen.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("ClickableViewAccessibility")
public class CustomizedChooserDialogView extends ViewGroup {

    public CustomizedChooserDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomizedChooserDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomizedChooserDialogView(Context context) {
        super(context);
        init();
    }

    private TextView descriptionView;

    private ViewPager pager;

    IndicatorAdapter indicatorHelper;
    private String description;

    /**
     * Grid size used only in landscape; portrait uses the adapter's 4×4 default.
     */
    private static int columns = 5, rows = 3;

    /**
     * The child's rectangle in this view's coordinates; onMeasure computes it, and onLayout and
     * onTouchEvent use it.
     */
    private Rect bounds = new Rect();

    ChooserEventListener listener;

    AppPagerAdapter adapter;

    /**
     * Set once a confirm or dismiss has been reported and never cleared, so later clicks and
     * outside touches report nothing.
     */
    boolean cancelled = false;

    public void setDescription(String description) {
        if (description == null)
            description = "";
        this.description = description;
        descriptionView.setText(description);
    }

    public void setItemIds(List<String> ids, LinkedHashSet<String> selected, ContentType type, int maxItems) {
        if (type == null)
            throw new IllegalArgumentException("Params Error. (type == null)");
        if (ids == null)
            ids = new ArrayList<>();

        List<ChooserItem> appItems = new ArrayList<>();
        // Each id becomes an item of the given type; a null id makes the ChooserItem constructor
        // throw IllegalArgumentException.
        for (String id : ids)
            appItems.add(new ChooserItem(id, type));
        setItemData(appItems, selected, maxItems);
    }

    public void setItemData(List<ChooserItem> items, LinkedHashSet<String> selectedItems, int max) {
        if (items == null)
            items = new ArrayList<>();
        if (selectedItems == null)
            selectedItems = new LinkedHashSet<>();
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
        // Orientation decides the grid: 5 columns by 3 rows (15 per page) in landscape, 4 by 4 (16
        // per page) in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adapter = new AppPagerAdapter(getContext(), indicatorHelper, max, columns, rows);
        } else {
            adapter = new AppPagerAdapter(getContext(), indicatorHelper, max);
        }
        pager.setAdapter(adapter);
        adapter.updateItems(data, selectedItems);
    }

    public void setOnEventListener(ChooserEventListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    private void init() {
        // Removes any previously inflated layout, so that running init again on a configuration
        // change still leaves exactly one child for getChildAt(0).
        removeAllViews();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_chooser, null);

        descriptionView = (TextView) view.findViewById(R.id.cc_dialog_title);
        pager = (ViewPager) view.findViewById(R.id.cc_dialog_pager);

        Button confirm, cancel;
        confirm = (Button) view.findViewById(R.id.cc_dialog_confirm);
        cancel = (Button) view.findViewById(R.id.cc_dialog_cancel);
        ViewPagerIndicator indicatorView = (ViewPagerIndicator) view.findViewById(R.id.cc_dialog_indicator);

        // description is still null while the constructor runs init, so this only restores text
        // when init runs again after setDescription.
        if (!TextUtils.isEmpty(this.description)) {
            descriptionView.setText(description);
        }

        confirm.setOnClickListener(new CustomizedConfirmListener(this));

        cancel.setOnClickListener(new CustomizedDismissListener(this));

        // Each init creates a new indicator helper, so any adapter must be built after init to use
        // the current one.
        indicatorHelper = new IndicatorAdapter(getContext(), indicatorView);

        pager.setPageMargin(ActivityUtils.dpToPx(getContext(), 12));

        pager.setOnPageChangeListener(new CustomizedPageChangeListener(this));

        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int boundWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the width is the smaller screen side plus 90 dp, capped at the screen
            // width: a 1080 px side at 3x density gives 1080 + 270 = 1350 px if the screen is that
            // wide.
            boundWidth = Math.min(ScreenUtils.minScreenSize + ActivityUtils.dpToPx(getContext(), 90),
                    ScreenUtils.getScreenWidth());
        } else {
            // Portrait leaves 24 dp on each side: 1080 - 144 = 936 px at 3x density.
            boundWidth = ScreenUtils.getScreenWidth() - ActivityUtils.dpToPx(getContext(), 48);
        }
        // Height is UNSPECIFIED, so the child takes its natural height.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(boundWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int myWidth = getMeasuredWidth(), myHeight = getMeasuredHeight();
        int childWidth = getChildAt(0).getMeasuredWidth(), childHeight = getChildAt(0).getMeasuredHeight();

        // Centres the child: a 1080×1920 view with a 936×1200 child gives left 72, top 360, right
        // 1008 and bottom 1560.
        bounds.left = (myWidth - childWidth) / 2;
        bounds.top = (myHeight - childHeight) / 2;
        bounds.right = bounds.left + childWidth;
        bounds.bottom = bounds.top + childHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the child are consumed here, so they never reach the default handling.
        boolean result = true;
        float x = event.getX(), y = event.getY();
        // Any event outside the child's rectangle counts as a dismiss, whatever part of the
        // gesture it belongs to.
        if (x < bounds.left || x > bounds.right || y < bounds.top || y > bounds.bottom) {
            if (!cancelled && listener != null) {
                listener.onDismiss();
                cancelled = true;
            }
        } else
            result = super.onTouchEvent(event);
        return result;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // init replaces the layout with a new pager and indicator, so the adapter has to be
        // rebuilt for them.
        init();
        if (adapter != null) {
            AppPagerAdapter old = adapter;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The limit is read from the old adapter; an unlimited one comes back as
                // Integer.MAX_VALUE and stays unlimited.
                adapter = new AppPagerAdapter(getContext(), indicatorHelper, adapter.getMaxSelectionCount(), columns, rows);
            } else {
                adapter = new AppPagerAdapter(getContext(), indicatorHelper, adapter.getMaxSelectionCount());
            }
            // updateItems copies the old items and selection into the new adapter's own
            // collections, so the two adapters share no lists.
            adapter.updateItems(old.getItems(), old.getSelectedIds());
            pager.setAdapter(adapter);
        }
    }

}
