/*
 * Pairs a loaded cursor with a flag found while loading it. Both are fixed at construction, and
 * the cursor is kept by reference.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.database.Cursor;

/**
 * The number's call-log rows, and whether one of them is an incoming or missed call.
 */
class CallRecordEntry {

    final Cursor cursor;
    final boolean matched;

    CallRecordEntry(PhoneRecordFragment fragment, Cursor cursor, boolean matched) {
        this.cursor = cursor;
        this.matched = matched;
    }
}
