/*
 * Deletes, on a background thread, every raw contact whose display_name equals the name of the
 * record shown in the detail activity, then reports the outcome. The deleted-row count, or -1 when
 * the delete throws, passes from doInBackground through onResult to showResult. A count of zero or
 * more schedules a general refresh and a success toast; -1 gives an error toast.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.provider.ContactsContract;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.SafelineStringIds;

class DeleteContactsTask extends AsyncLoadTask {
    DeleteContactsTask(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResult(Object result, Throwable error, boolean cancel) {
        showResult((Integer) result, error, cancel);
    }

    @Override
    protected Object doInBackground() {
        return deleteRawContacts();
    }

    protected Integer deleteRawContacts() {
        int count = -1;

        try {
            // The name is bound as a selection argument, so the where clause needs no quoting.
            count = activity.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
                    String.format("%s = ?", "display_name"),
                    new String[]{String.valueOf(activity.recordInfo.name)});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    protected void showResult(Integer n, Throwable error, boolean cancel) {
        if (n >= 0) {
            // A contact delete triggers scheduleRefresh, whereas the call-log task triggers
            // scheduleRecordRefresh.
            activity.scheduleRefresh();
            RecordDetailActivity.showToastFor(activity, activity.getString(SafelineStringIds.sfl_callrecord_detail_oper_deletecontactsuc));
        } else {
            RecordDetailActivity.showToastFor(activity, activity.getString(SafelineStringIds.sfl_callrecord_detail_oper_deletecontacterr));
        }
    }

    final RecordDetailActivity activity;
}
