/*
 * Keeps the chooser view's page indicator in step with its pager by passing each newly selected
 * page position to indicatorHelper; scroll callbacks are ignored.
 */
package cc.telbefen.widget.chooser;

import android.support.v4.view.ViewPager;

class CustomizedPageChangeListener implements ViewPager.OnPageChangeListener {
    final CustomizedChooserDialogView view;

    CustomizedPageChangeListener(CustomizedChooserDialogView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        view.indicatorHelper.setSelectedPosition(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
