/*
 * Keeps the screen in step with the adapter's entry count on every data change. At zero entries it
 * shows the empty view and add bar, leaves edit mode and hides the edit icon; otherwise it shows
 * the edit icon and hides the empty view.
 */
package com.evrovan.safeline.app.blacklist;

import android.database.DataSetObserver;

class BlacklistDataObserver extends DataSetObserver {
    final BlacklistActivity activity;

    BlacklistDataObserver(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged() {
        if (activity.getAdapter().getCount() == 0) {
            activity.showEmptyView();
            activity.showAddBar();
            // Leaving edit mode here matters after deleting the last entries, so the screen is not
            // left in select mode with nothing to select.
            if (activity.getAdapter().isSelectMode()) {
                activity.navigationBar.cancelEdit();
            }
            activity.navigationBar.hideEditIcon();
        } else {
            activity.navigationBar.showEditIcon();
            activity.hideEmptyView();
        }
        super.onChanged();
    }
}
