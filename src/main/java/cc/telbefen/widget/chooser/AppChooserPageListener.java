package cc.telbefen.widget.chooser;

import android.support.v4.view.ViewPager;

/**
 * Keeps the dialog's page indicator on the selected page.
 */
class AppChooserPageListener implements ViewPager.OnPageChangeListener {

    final AppChooserDialog dialog;

    AppChooserPageListener(AppChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        dialog.indicatorHelper.setSelectedPosition(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
