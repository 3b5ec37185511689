/*
 * Deletes, on a background thread, every call-log row whose number equals the detail activity's
 * phoneNumber, then reports the outcome on the activity. doInBackground returns the deleted-row
 * count, or -1 when the resolver call throws. onResult hands that count to showResult, which
 * refreshes the record list and shows a success toast for any count of zero or more, and an error
 * toast otherwise.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CallLog;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.SafelineStringIds;

class ClearCallLogTask extends AsyncLoadTask {
    ClearCallLogTask(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResult(Object result, Throwable error, boolean cancel) {
        showResult((Integer) result, error, cancel);
    }

    @Override
    protected Object doInBackground() {
        return clearCallLog();
    }

    protected Integer clearCallLog() {
        // -1 marks failure only: a delete that runs but matches no rows returns 0 and still counts
        // as success.
        int count = -1;

        try {
            Uri uriCallLog = CallLog.Calls.CONTENT_URI;
            ContentResolver resolver = activity.getContentResolver();
            // The number is bound as a selection argument rather than joined into the where
            // clause, so no quoting is needed.
            count = resolver.delete(uriCallLog, "number=?", new String[]{activity.phoneNumber});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    protected void showResult(Integer n, Throwable error, boolean cancel) {
        if (n >= 0) {
            activity.scheduleRecordRefresh();
            RecordDetailActivity.showToastFor(activity, activity.getString(SafelineStringIds.sfl_callrecord_detail_oper_clearrecordsuc));
        } else {
            RecordDetailActivity.showToastFor(activity, activity.getString(SafelineStringIds.sfl_callrecord_detail_oper_clearrecorderr));
        }
    }

    final RecordDetailActivity activity;
}
