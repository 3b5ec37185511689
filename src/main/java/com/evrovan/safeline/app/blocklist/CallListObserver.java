/*
 * Registered on the call adapter, it checks the empty state again after every data change.
 */
package com.evrovan.safeline.app.blocklist;

import android.database.DataSetObserver;

/**
 * An empty list shows the empty tip and leaves edit mode; a list with calls offers edit mode.
 */
class CallListObserver extends DataSetObserver {

    final BlockCallListActivity activity;

    CallListObserver(BlockCallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        if (activity.callAdapter.getCount() == 0) {
            activity.showEmptyView();
            // Edit mode is left only if it was on. cancelEdit therefore runs at most once each
            // time the list empties, and always before the edit icon is hidden.
            if (activity.callAdapter.isEditMode()) {
                activity.navigationBar.cancelEdit();
            }
            activity.navigationBar.hideEditIcon();
        } else {
            activity.navigationBar.showEditIcon();
            activity.hideEmptyView();
        }
    }
}
