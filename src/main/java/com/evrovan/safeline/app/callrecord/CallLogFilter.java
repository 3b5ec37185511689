/*
 * Keeps state across calls, so each pass over a cursor needs a new instance. A reused instance
 * would reject numbers seen in an earlier pass.
 */
package com.evrovan.safeline.app.callrecord;

import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;

import java.util.HashSet;

/**
 * Keeps one call-log row per number, the first seen, and drops rows with no number (hidden
 * callers), so each number is offered once.
 */
public class CallLogFilter {

    private final HashSet<String> seen = new HashSet<String>();

    public boolean accept(Cursor cursor) {
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        // HashSet.add returns false for a number already stored, so the second row with the same
        // number is rejected. The empty check runs first, so an empty number is never stored.
        return !TextUtils.isEmpty(number) && seen.add(number);
    }
}
