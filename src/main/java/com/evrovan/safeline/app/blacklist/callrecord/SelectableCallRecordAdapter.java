/*
 * Call-log adapter whose rows are CallInfoItemViewSelected views and which keeps a map from list
 * position to the name and number of each ticked row. toggleSelection adds or removes a position,
 * reading the number and cached-name columns at that position, and updates the row icon; newView
 * and bindView reapply the icon from the map so reused rows show their own state. The activity
 * reads the map through getSelectedItems, selectedCount and initialize.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.evrovan.safeline.app.widget.CallInfoItemView;

import java.util.HashMap;

/**
 * 映射类
 */
public class SelectableCallRecordAdapter extends com.evrovan.safeline.app.callrecord.CallRecordAdapter {
    /**
     * 已选择的项目
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, SelectedCall> selectedItems = new HashMap<Integer, SelectedCall>();

    public SelectableCallRecordAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A reused row is refilled from the cursor, then its icon is reset from the map, since it
        // may still show another position's state.
        if (view instanceof CallInfoItemViewSelected) {
            fillItemView((CallInfoItemView) view, context, cursor);
        }
        //设置选中状态
        refreshSelection((CallInfoItemViewSelected) view, cursor.getPosition());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        CallInfoItemViewSelected child = new CallInfoItemViewSelected(context);
        child = (CallInfoItemViewSelected) fillItemView(child, context, cursor);

        refreshSelection(child, cursor.getPosition());

        return child;
    }

    /**
     * 设置选择状态
     */
    public void setItemSelected(View v, boolean selected) {
        if (v instanceof CallInfoItemViewSelected) {
            CallInfoItemViewSelected selectedView = (CallInfoItemViewSelected) v;
            selectedView.setSelected(selected);
        }
    }

    private void refreshSelection(CallInfoItemViewSelected v, int position) {
        if (selectedItems.containsKey(position)) {
            setItemSelected(v, true);
        } else {
            setItemSelected(v, false);
        }
    }

    /**
     * 进行选择
     */
    public void toggleSelection(View v, int position) {
        // Name and number are copied at tick time, so the map keeps them however the list later
        // scrolls.
        if (selectedItems.containsKey(position)) {
            selectedItems.remove(position);
            setItemSelected(v, false);
        } else {
            String number = getColumnString(position, android.provider.CallLog.Calls.NUMBER);
            String name = getColumnString(position, android.provider.CallLog.Calls.CACHED_NAME);
            selectedItems.put(position, new SelectedCall(name, number));
            setItemSelected(v, true);
        }
    }

    public boolean initialize() {
        // True while at least one position is selected.
        return !selectedItems.isEmpty();
    }

    /**
     * Returns an empty string when the item is not a cursor, the cursor is closed, or reading
     * throws; a null column value comes back as null.
     */
    private String getColumnString(int position, String column) {
        try {
            Cursor cursor = null;
            Object obj = getItem(position);
            if (obj instanceof Cursor) {
                cursor = (Cursor) obj;
            } else {
                return "";
            }

            if (cursor == null || (cursor != null && cursor.isClosed())) {
                return "";
            }
            int index = cursor.getColumnIndex(column);
            return cursor.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public int selectedCount() {
        return selectedItems.size();
    }

    public HashMap<Integer, SelectedCall> getSelectedItems() {
        // Returns the live map rather than a copy, so the caller sees and can change the current
        // selection.
        return selectedItems;
    }
}
