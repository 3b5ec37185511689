package com.evrovan.safeline.app.blocklist;

import com.evrovan.safeline.app.widget.SelectBarCallback;

/**
 * The select bar of the blocked-call list: edit mode shows the delete bar.
 */
class SelectBarListener implements SelectBarCallback {

    final BlockCallListActivity activity;

    SelectBarListener(BlockCallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll() {
        activity.callAdapter.selectAll();
    }

    @Override
    public void onUnselectAll() {
        activity.callAdapter.deselectAll();
    }

    @Override
    public void onEditStart() {
        activity.callAdapter.startEditMode();
        activity.showDeleteBar();
    }

    @Override
    public void onEditCancel() {
        activity.callAdapter.exitEditMode();
        activity.hideDeleteBar();
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}
