/*
 * Handles taps on rows of the intercepted-call list. In edit mode a tap flips that record's
 * selected flag and redraws only that row's icon. It then switches the navigation bar to
 * unselect-all once every record is selected, and back to select-all otherwise. Outside edit mode
 * a tap does nothing.
 */
package com.evrovan.safeline.app.blocklist;

import android.view.View;
import android.widget.AdapterView;

import com.evrovan.safeline.app.widget.BlockCallItemView;
import com.evrovan.safeline.framework.record.BlockCallData;

class CallItemClickListener implements AdapterView.OnItemClickListener {

    final BlockCallListActivity activity;

    CallItemClickListener(BlockCallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int positon, long positionId) {
        if(this.activity.callAdapter.isEditMode()){
            BlockCallData callRecord = this.activity.callAdapter.getRecord(positon);
            callRecord.selected = !callRecord.selected;
            // The cast holds because CallListAdapter.getView only creates BlockCallItemView rows.
            BlockCallItemView blockItemView = (BlockCallItemView)view;
            blockItemView.setIconSelected(callRecord.selected);
            if (!activity.callAdapter.isAllSelected()) {
                activity.navigationBar.showSelectAll();
            } else {
                activity.navigationBar.showUnselectAll();
            }
        }
    }
}
