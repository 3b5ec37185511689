/*
 * Lists the stored intercepted calls through CallListAdapter, together with an empty-state view, a
 * navigation select bar and a delete bar. onCreate logs an analytics event when the screen is
 * opened from a block notification, then builds the views. Deletion goes through
 * ConfirmDialogActivity with request code 200, and only a confirmed result removes the selected
 * rows.
 */
package com.evrovan.safeline.app.blocklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.notify.BlockRecordManager;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.widget.DeleteBarView;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.NavigationSelectBarView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;

public class BlockCallListActivity extends Activity implements View.OnClickListener {

    /**
     * Package-visible so CallItemClickListener can read edit mode and selection and switch the
     * navigation bar.
     */
    CallListAdapter callAdapter;
    NavigationSelectBarView navigationBar;
    private ListView blockListView;
    private LoadingEmptyTipView emptyView;
    private DeleteBarView deleteBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getBooleanExtra(BlockRecordManager.EXTRA_FROM_BLOCK_CLICK, false)) {
            Analytics.getInstance().onEvent("notifi_blocclick");
        }

        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_blocklist_call_layout);

        initEmptyView();
        initNavigationBar();
        initDeleteBar();
        // Runs last, so the empty view and both bars already exist when the adapter fires its
        // first notifyDataSetChanged to the registered CallListObserver.
        initListView();
    }

    private void initDeleteBar() {
        deleteBar = (DeleteBarView)findViewById(SafelineViewIds.sfl_delete_bar);
        deleteBar.setOnClickListener(this);
        // Starts hidden; showDeleteBar and hideDeleteBar switch it afterwards.
        deleteBar.setVisibility(View.GONE);
    }

    private void initEmptyView() {
        emptyView = (LoadingEmptyTipView)findViewById(SafelineViewIds.sfl_empty_view);
        // Starts in the empty state until list contents are known.
        emptyView.showEmpty();
        emptyView.setImg(SafelineDrawableIds.sfl_empty_blocked_call);
        emptyView.setDetail(getResources().getString(SafelineStringIds.sfl_intercept_call_empty_tip));
    }

    private void initNavigationBar() {
        navigationBar = (NavigationSelectBarView)findViewById(SafelineViewIds.sfl_navigation_select_bar);
        navigationBar.setTitle(SafelineStringIds.sfl_intercept_call);
        navigationBar.showSelectAll();
        navigationBar.setOnSelectBarClickListener(new SelectBarListener(this));
    }

    private void initListView() {
        blockListView = (ListView)findViewById(SafelineViewIds.sfl_blocklist_call_view);
        callAdapter = new CallListAdapter(this);
        blockListView.setAdapter(callAdapter);
        blockListView.setOnItemClickListener(new CallItemClickListener(this));
        callAdapter.registerDataSetObserver(new CallListObserver(this));
        callAdapter.notifyDataSetChanged();
    }

    final void hideDeleteBar() {
        deleteBar.setVisibility(View.GONE);
    }

    final void showDeleteBar() {
        deleteBar.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        // Changes visibility only when it differs from the target state.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == SafelineViewIds.sfl_delete_bar) {
            confirmDelete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletion happens only for request 200 with RESULT_OK and a true key_confirm_result. A
        // cancelled dialog leaves the selection as it was.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("key_confirm_result", false)) {
                deleteSelected();
            }
        }
    }

    public void confirmDelete() {
        // With nothing selected the dialog is not opened, so tapping the delete bar has no effect.
        if (!callAdapter.isNoneSelected()) {
            Intent intent = new Intent(this, ConfirmDialogActivity.class);
            intent.putExtra("key_title", getResources().getString(SafelineStringIds.sfl_delete_data_tip));
            intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
            intent.putExtra("key_cancel_btn_text", getResources().getString(SafelineStringIds.sfl_cancel));
            intent.putExtra("key_confirm_ok_btn_text", getResources().getString(SafelineStringIds.sfl_remove));
            startActivityForResult(intent, 200);
        }
    }

    private void deleteSelected() {
        callAdapter.deleteSelected();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode through the navigation bar; a second back
        // closes the screen.
        if(callAdapter.isEditMode()) {
            navigationBar.cancelEdit();
        }else {
            super.onBackPressed();
        }
    }
}
