/*
 * Lists the call-log entries of one number and lets the user delete one with a long press.
 * Building the view attaches a RecordListAdapter with no cursor, shows a loading tip and starts a
 * CallRecordLoader through the shared TaskExecutor. Deletion is a round trip: a long press stores
 * the row's _id in selectedId, and a ConfirmDialogActivity is started for a result. Only a
 * confirmed result deletes that row and reloads, and selectedId carries the state between those
 * steps.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.callrecord.CallLogQuery;
import com.evrovan.safeline.app.callrecord.detail.adaptor.RecordListAdapter;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;

public class PhoneRecordFragment extends Fragment implements AdapterView.OnItemLongClickListener {

    /**
     * Tags the confirm dialog so that onActivityResult can tell its answer apart from other
     * results.
     */
    private final int requestCode = 100;

    public void reload() {
        CallRecordLoader loader = new CallRecordLoader(this);
        TaskExecutor.getInstance().execute(loader);
    }

    /**
     * The extras set the dialog's message and button texts; the answer comes back through
     * onActivityResult.
     */
    public void confirmDelete() {
        Intent intent = new Intent(getActivity(), ConfirmDialogActivity.class);
        intent.putExtra("key_message", getString(SafelineStringIds.sfl_callrecord_detail_remove_record_title));
        intent.putExtra("key_cancel_btn_text", getString(SafelineStringIds.sfl_cancel));
        intent.putExtra("key_confirm_ok_btn_text", getString(SafelineStringIds.sfl_remove));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Every long press overwrites selectedId. When no id is found it becomes "", and no dialog
        // opens.
        selectedId = getRecordId(position);

        if (!TextUtils.isEmpty(selectedId)) {
            confirmDelete();
        }

        // Always consumes the long press.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletes only for this request code with RESULT_OK and a key_confirm_result extra of
        // true; a missing extra counts as false.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("key_confirm_result", false)) {
                deleteRecord();
                // The reload comes after the delete so that the list no longer shows the removed
                // row.
                reload();
            }
        }
        // Passes every result on to the base class, whether it matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void deleteRecord() {
        if (!TextUtils.isEmpty(selectedId)) {
            try {
                // The id is bound through the selection argument, and any failure is only printed.
                getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id=?"
                        , new String[]{selectedId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String selectedId;

    /**
     * Reads the _id column from the adapter's item at the given position. A non-cursor item, a
     * closed cursor or any exception yields "", which callers treat as nothing to delete.
     */
    private String getRecordId(int position) {
        try {
            final Object item = adapter.getItem(position);
            if (item instanceof Cursor) {
                final Cursor cursor = (Cursor)item;
                if (!cursor.isClosed()) {
                    return cursor.getString(cursor.getColumnIndex(CallLog.Calls._ID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Matches rows whose number equals the given text exactly, in the call log's default order,
     * newest first. Any failure is printed and null is returned.
     */
    Cursor queryRecords(String number) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    CallLogQuery.PROJECTION,
                    String.format("%s = ?", CallLog.Calls.NUMBER), new String[]{String.valueOf(number)},
                    CallLog.Calls.DEFAULT_SORT_ORDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    RecordListAdapter adapter;

    private String displayName;
    String phoneNumber;

    /**
     * For the fragment manager, which makes the page again after a rotation; SledogViewPager
     * drops that copy.
     */
    public PhoneRecordFragment() {
    }

    public PhoneRecordFragment(String number, String name) {
        phoneNumber = number;
        displayName = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(SafelineLayoutIds.sfl_call_record_detail_list, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.clear();
    }

    private ListView listView;
    LoadingEmptyTipView emptyTip;
    /**
     * Starts false and is reported by isLoading.
     */
    boolean loading = false;

    /**
     * Order matters here: the list and adapter exist before the empty tip wraps the list, and the
     * load starts last, once the views are in place.
     */
    private void bindViews(View view) {
        listView = (ListView) view.findViewById(SafelineViewIds.sfl_recordlist);
        adapter = new RecordListAdapter(getActivity(), null, displayName);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        emptyTip = (LoadingEmptyTipView) view.findViewById(SafelineViewIds.sfl_call_record_detail_empty_tip);
        emptyTip.setVgContentView(listView);
        emptyTip.showLoading(getString(SafelineStringIds.sfl_loading));

        reload();
    }

    /**
     * With no list yet, both checks report true.
     */
    public boolean isListAtTop() {
        return listView == null || listView.getFirstVisiblePosition() == 0;
    }

    public boolean isListAtBottom() {
        // At the bottom means the last visible position is the adapter's last index; for example,
        // with 20 rows, a last visible position of 19.
        return listView == null || listView.getLastVisiblePosition() == adapter.getCount()- 1;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Only stored, by setListener.
     */
    RecordListener listener;

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
