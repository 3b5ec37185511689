/*
 * Dialog that shows chooser items as pages of a ViewPager, with a page indicator, a title and
 * confirm and cancel buttons. The constructor inflates the layout, sizes the root and builds an
 * AppPagerAdapter, and setItems then loads the items and preselected ids into that adapter. Either
 * button records whether the choice was confirmed and then dismisses. dismiss reports that flag
 * and the adapter's selected ids to the result listener, then returns to page 0 and clears the
 * flag. show does nothing unless the context is an Activity that is not finishing.
 */
package cc.telbefen.widget.chooser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.ScreenUtils;
import cc.telbefen.widget.IndicatorAdapter;
import cc.telbefen.widget.ViewPagerIndicator;

import java.util.LinkedHashSet;
import java.util.List;

public class AppChooserDialog extends Dialog implements View.OnClickListener {

    private Context context = null;

    private View root;

    private ChooserResultListener resultListener;

    private AppPagerAdapter adapter;

    /**
     * Package-visible so that AppChooserPageListener can move the indicator highlight when the
     * page changes.
     */
    IndicatorAdapter indicatorHelper;

    private TextView titleView;

    private ViewPager pager;

    private ViewPagerIndicator indicator;

    private Button confirmButton, cancelButton;

    /**
     * Only the confirm button sets this to true, so any other dismissal, such as a touch outside,
     * reports false.
     */
    private boolean confirmed = false;

    private String title = "";

    public AppChooserDialog(Context context, String title, int maxItems) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;

        setContentView(R.layout.dialog_app_chooser);
        setCanceledOnTouchOutside(true);

        initViews();

        // initPager must run after initViews because it uses the title, indicator and pager views
        // that initViews looks up.
        initPager(maxItems);
    }

    public void setResultListener(
            ChooserResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setItems(List<ChooserItem> items, LinkedHashSet<String> selectedIds) {
        applyItems(items, selectedIds);
    }

    private void initViews() {
        root = findViewById(R.id.cc_dialog_root);
        titleView = (TextView) findViewById(R.id.cc_dialog_title);
        pager = (ViewPager) findViewById(R.id.cc_dialog_pager);
        confirmButton = (Button) findViewById(R.id.cc_dialog_confirm);
        cancelButton = (Button) findViewById(R.id.cc_dialog_cancel);
        indicator = (ViewPagerIndicator) findViewById(R.id.cc_dialog_indicator);

        // set width of root view
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // The dialog is 48 dp narrower than the screen: a 1080 px screen at 3x density gives 1080
        // - 144 = 936 px.
        params.width = ScreenUtils.getScreenWidth() - ActivityUtils.dpToPx(context, 48);
        root.setLayoutParams(params);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initPager(int maxItems) {
        titleView.setText(title);
        indicatorHelper = new IndicatorAdapter(context, indicator);
        adapter = new AppPagerAdapter(context, indicatorHelper, maxItems);
        pager.setPageMargin(ActivityUtils.dpToPx(context, 12));
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new AppChooserPageListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cc_dialog_confirm:
                confirmed = true;
                break;
            case R.id.cc_dialog_cancel:
                confirmed = false;
                break;
            default:
                break;
        }
        // Both buttons end in dismiss, which reports the result; the switch only decides the flag.
        dismiss();
    }

    private void applyItems(List<ChooserItem> items, LinkedHashSet<String> selectedIds) {
        if (adapter != null) {
            adapter.updateItems(items, selectedIds);
        }
    }

    @Override
    public void show() {
        if (canShow()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The result is reported before resetPager clears the flag, so the listener sees the value
        // set by the button; the ids are the adapter's own set, not a copy.
        if (resultListener != null)
            resultListener.onResult(confirmed, adapter.getSelectedIds());
        resetPager();
    }

    private void resetPager() {
        // Runs after every dismissal, so a dialog shown again opens on the first page with
        // confirmed false.
        pager.setCurrentItem(0);
        confirmed = false;
    }

    private boolean canShow() {
        boolean result = false;

        // A null or non-Activity context makes show do nothing.
        if (context != null && context instanceof Activity) {
            result = !((Activity) context).isFinishing();
        }

        return result;
    }
}
