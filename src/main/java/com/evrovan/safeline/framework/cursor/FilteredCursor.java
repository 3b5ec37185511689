/*
 * Scans the wrapped cursor once at construction and records the underlying position of each
 * accepted row. Every move then translates a filtered position through that list before moving the
 * wrapped cursor.
 */
package com.evrovan.safeline.framework.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.evrovan.safeline.app.callrecord.CallLogFilter;

import java.util.ArrayList;

/**
 * The rows of a cursor that the filter accepts, in their order; positions count only those rows.
 */
public class FilteredCursor extends CursorWrapper {

    /**
     * Underlying positions of the accepted rows, in ascending order.
     */
    private final ArrayList<Integer> rows = new ArrayList<Integer>();
    private int position = -1;

    public FilteredCursor(Cursor cursor, CallLogFilter filter) {
        super(cursor);
        if (cursor != null) {
            // Leaves the wrapped cursor past its last row; position -1 here means before the first
            // filtered row.
            while (cursor.moveToNext()) {
                if (filter.accept(cursor)) {
                    rows.add(cursor.getPosition());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean moveToPosition(int pos) {
        if (pos < 0 || pos >= rows.size()) {
            // An out-of-range position clamps to -1 or to count and leaves the wrapped cursor
            // where it was.
            position = pos < 0 ? -1 : rows.size();
            return false;
        }
        position = pos;
        // Example: with accepted rows [0, 2, 5], pos 1 moves the wrapped cursor to row 2.
        return super.moveToPosition(rows.get(pos));
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(position + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(rows.size() - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public boolean isFirst() {
        return position == 0 && !rows.isEmpty();
    }

    @Override
    public boolean isLast() {
        return position == rows.size() - 1 && !rows.isEmpty();
    }

    @Override
    public boolean isBeforeFirst() {
        // An empty result counts as both before first and after last.
        return rows.isEmpty() || position < 0;
    }

    @Override
    public boolean isAfterLast() {
        return rows.isEmpty() || position >= rows.size();
    }
}
