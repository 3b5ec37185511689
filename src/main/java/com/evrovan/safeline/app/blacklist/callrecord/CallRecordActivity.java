/*
 * Lets the user tick entries from the device call log and add them to the blacklist or whitelist.
 * onCreate sets up the empty tip, reads the mode extra, wires the buttons, then queries the call
 * log newest first into a FilteredCursor behind a SelectableCallRecordAdapter. Item clicks toggle
 * selection and enable the confirm bar while anything is selected; the confirm bar opens a
 * confirmation activity, and a positive answer runs addSelectedRecords through a LoadingDialog.
 * The cancelled flag is shared with AddRecordsCancelListener so that cancelling that dialog stops
 * further additions.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;
import com.evrovan.safeline.app.callrecord.CallLogFilter;
import com.evrovan.safeline.app.callrecord.CallLogQuery;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.OkBarView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.cursor.FilteredCursor;

import java.util.HashMap;
import java.util.Map;

public class CallRecordActivity extends Activity implements AdapterView.OnItemClickListener {
    private ListView listView;

    private ContentResolver contentResolver;
    private SelectableCallRecordAdapter adapter;

    private FilteredCursor recordCursorAdapter;
    private OkBarView confirmBar;
    private LoadingEmptyTipView emptyView;
    /**
     * Defaults to true, so a missing or empty mode extra means blacklist mode.
     */
    private boolean isBlacklist = true;

    /**
     * Package-visible so AddRecordsCancelListener can set it; reset in showAddProgress and read
     * for each record in addSelectedRecords.
     */
    boolean cancelled = false;
    private DialogInterface.OnCancelListener cancelListener = new AddRecordsCancelListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_add_black_call_record_layout);
        // initEmptyView must run before initList, which hides the empty view when the call log has
        // rows.
        initEmptyView();
        initMode();
        initButtons();
        initList();
    }

    private void initEmptyView() {
        emptyView = (LoadingEmptyTipView) findViewById(SafelineViewIds.sfl_empty_view);
        emptyView.showEmpty();
        emptyView.setImg(SafelineDrawableIds.sfl_empty_record);
        emptyView.setDetail(getResources().getString(SafelineStringIds.sfl_no_record));

    }

    private void initMode() {
        String key = getIntent().getStringExtra(BlacklistActivity.TABLE_KEY_EXTRA);
        // Any non-empty key other than the blacklist class name switches to whitelist mode.
        if (!TextUtils.isEmpty(key)) {
            if (key.equals(BlacklistActivity.BLACKLIST_CLASS_NAME)) {
                isBlacklist = true;
            } else {
                isBlacklist = false;
            }
        }
    }

    private void initList() {
        listView = (ListView) findViewById(SafelineViewIds.sfl_call_record_listview);
        listView.setOnItemClickListener(this);

        contentResolver = getContentResolver();
        // The cursor may be null; then, as with zero rows, the empty tip stays visible.
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, CallLogQuery.PROJECTION, null, null, "date DESC");
        if (cursor != null && cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        }

        CallLogFilter filter = new CallLogFilter();
        // Positions in the adapter, and thus keys in the selection map, index the filtered cursor,
        // not the raw call log.
        recordCursorAdapter = new FilteredCursor(cursor, filter);
        adapter = new SelectableCallRecordAdapter(this, recordCursorAdapter, true);
        listView.setAdapter(adapter);
    }

    private void initButtons() {
        findViewById(SafelineViewIds.sfl_navigation_back_icon).setOnClickListener(new BackClickListener(this));
        findViewById(SafelineViewIds.sfl_tv_select).setOnClickListener(new SelectClickListener(this));
        confirmBar = (OkBarView) findViewById(SafelineViewIds.sfl_btn_confirm);
        confirmBar.setOnClickListener(new ConfirmClickListener(this));
        confirmBar.setEnabled(false);
    }


    public void startConfirm() {
        // Nothing happens with an empty selection; the confirm bar is disabled then as well.
        if (adapter.selectedCount() != 0) {
            Intent intent = new Intent(this, ConfirmDialogActivity.class);
            if (isBlacklist) {
                intent.putExtra("key_title", getResources().getString(SafelineStringIds.sfl_add_contacts_to_black_list));
            } else {
                intent.putExtra("key_title", getResources().getString(SafelineStringIds.sfl_add_contacts_to_white_list));
            }
            intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
            intent.putExtra("key_cancel_btn_text", getResources().getString(SafelineStringIds.sfl_cancel));
            intent.putExtra("key_confirm_ok_btn_text", getResources().getString(SafelineStringIds.sfl_ok));

            // Request code 1237 is matched in onActivityResult.
            startActivityForResult(intent, 1237);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with key_confirm_result true starts the add; a missing extra reads as
        // false and counts as declined.
        if (requestCode == 1237 && resultCode == Activity.RESULT_OK) {
            boolean confirmed = data.getBooleanExtra("key_confirm_result", false);
            if (!confirmed) {
                return;
            }
            showAddProgress();
        }
    }

    /**
     * 显示添加进度
     */
    private void showAddProgress() {
        // Cleared first so a cancel from an earlier run cannot suppress this one.
        cancelled = false;

        LoadingDialog progressDialog = new LoadingDialog(this, getResources().getString(SafelineStringIds.sfl_add_waiting));
        progressDialog.runInBackground(new AddRecordsRunnable(this), cancelListener);
    }

    /**
     * 保存选中的通话记录
     */
    final void addSelectedRecords() {
        // Keys are adapter positions and values hold the name and number captured when the row was
        // ticked.
        HashMap<Integer, SelectedCall> selected = adapter.getSelectedItems();
        int count = 0;
        // The loop keeps going after a cancel but skips the adds, so count holds only the records
        // stored; e.g. 5 selected and a cancel after 2 reports 2.
        for (Map.Entry<Integer, SelectedCall> entry : selected.entrySet()) {
            SelectedCall entity = entry.getValue();
            if (!cancelled) {
                addRecord(entity);
                count++;
            }
        }
        //统计
        if (count > 0) {
            Analytics.getInstance().onEvent(isBlacklist ? "block_blackadd" : "block_whiteadd", count);
        }
        // RESULT_OK is set and the screen closes even after a cancel or when nothing was added.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void addRecord(SelectedCall entity) {
        String name = entity.name;
        String number = entity.number;
        // Null names become empty and names over 10 characters keep their first 10, e.g. a
        // 14-character name loses its last 4.
        if (name == null) {
            name = "";
        } else if (name.length() > 10) {
            name = name.substring(0, 10);
        }
        BlacklistStore blacklistStore = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        BlacklistEntry blacklistEntry = new BlacklistEntry(number, name, name, 3, System.currentTimeMillis(), "contact");
        if (isBlacklist) {
            blacklistStore.addToBlacklist(blacklistEntry);
        } else {
            blacklistStore.addToWhitelist(blacklistEntry);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.refreshDayBounds();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Toggle first, then derive the confirm bar from the result: initialize returns true while
        // the selection map is not empty.
        adapter.toggleSelection(arg1, arg2);
        if (adapter.initialize()) {
            confirmBar.setEnabled(true);
        } else {
            confirmBar.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception from clearQueue is swallowed so super.onDestroy still runs.
            adapter.clearQueue();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
