/*
 * Runs a background query for the fragment's phone number and applies the result when it
 * completes. doInBackground wraps the cursor in a CallRecordEntry. onResult passes that entry to
 * applyEntry, which swaps the fragment's adapter cursor, toggles its empty tip, stores the match
 * result and notifies its listener.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.database.Cursor;

import com.evrovan.safeline.core.task.AsyncLoadTask;

class CallRecordLoader extends AsyncLoadTask {
    final PhoneRecordFragment activityFragment;

    CallRecordLoader(PhoneRecordFragment pphonerecordfragment) {
        activityFragment = pphonerecordfragment;
    }

    @Override
    protected void onResult(Object obj, Throwable throwable, boolean flag) {
        applyEntry((CallRecordEntry)obj, throwable, flag);
    }

    @Override
    protected Object doInBackground() {
        return loadEntry();
    }

    /**
     * Returns null only when no cursor comes back. Otherwise the entry holds the cursor on the
     * first row of type 1, 3, 4 or 5 with matched true, or past the last row with matched false.
     * An empty cursor ends the loop at once.
     */
    protected CallRecordEntry loadEntry() {
        Cursor cursor = activityFragment.queryRecords(activityFragment.phoneNumber);
        if (cursor != null) {
            cursor.moveToFirst();
            do {
                if (cursor.isAfterLast())
                    break;
                int i = cursor.getInt(cursor.getColumnIndex("type"));
                // incoming, missed, voicemail or rejected call
                if (i == 1 || i == 3 || i == 4 || i == 5) {
                    return new CallRecordEntry(activityFragment, cursor, true);
                }
                cursor.moveToNext();
            } while (true);
            return new CallRecordEntry(activityFragment, cursor, false);
        }
        return null;
    }

    protected void applyEntry(CallRecordEntry callrecordentry, Throwable throwable, boolean flag) {
        if (callrecordentry != null && callrecordentry.cursor != null && !flag && callrecordentry.cursor.getCount() > 0) {
            activityFragment.adapter.changeCursor(callrecordentry.cursor);
            activityFragment.emptyTip.showContent();
        } else {
            activityFragment.emptyTip.showEmpty();
        }
        // A null entry leaves loading false.
        activityFragment.loading = callrecordentry != null && callrecordentry.matched;
        if (activityFragment.listener != null)
            activityFragment.listener.onLoaded();
    }
}
