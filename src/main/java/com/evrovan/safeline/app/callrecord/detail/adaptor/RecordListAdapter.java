/*
 * Binds call-log cursor rows to list items on the call-record detail screen. newView inflates the
 * item layout and stores a holder with the title, subtitle and call-type icon views in the view's
 * tag. bindView reads the date, duration, type and number columns from the cursor and fills those
 * views: the title is the formatted date, and the subtitle joins the number with a duration or a
 * status text. The icon depends on the call type and, for outgoing calls, on whether the call
 * connected. The two status texts are loaded from resources on first use and cached in fields.
 */
package com.evrovan.safeline.app.callrecord.detail.adaptor;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.TimeFormat;

public class RecordListAdapter extends CursorAdapter {
    public RecordListAdapter(Context context, Cursor c, String number) {
        // Flags of 0 register no content observer, so the list only changes when a new cursor is
        // supplied.
        super(context, c, 0);
        phoneNumber = number;
    }

    public void clear() {
        // changeCursor closes the old cursor, so after clear the adapter shows nothing and the
        // previous cursor can no longer be read.
        super.changeCursor(null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder is the one newView attached with setTag, so every view passed here must have
        // been created by newView.
        RecordViewHolder holder = (RecordViewHolder) view.getTag();
        // The cursor must include the date, duration, type and number columns; getColumnIndex
        // returns -1 for a column that is absent.
        long time = cursor.getLong(cursor.getColumnIndex("date"));
        long duration = cursor.getLong(cursor.getColumnIndex("duration"));
        int calltype = cursor.getInt(cursor.getColumnIndex("type"));
        String number = cursor.getString(cursor.getColumnIndex("number"));
        String subtitle = "";

        switch (calltype) {
            case android.provider.CallLog.Calls.OUTGOING_TYPE:
                // An outgoing call with zero duration never connected, so its subtitle becomes
                // "<number>, <unconnected label>" and it gets the missed-outgoing icon instead of
                // a duration.
                if (duration == 0) {
                    subtitle = String.format("%s, %s", number, getUnconnectedText(context));
                    holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_call_details_icon_callout_missed);
                } else {
                    subtitle = String.format("%s, %s", number, TimeFormat.formatDuration(duration));
                    holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_call_details_icon_callout);
                }
                break;

            case android.provider.CallLog.Calls.INCOMING_TYPE:
                subtitle = String.format("%s, %s", number, TimeFormat.formatDuration(duration));
                holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_call_details_icon_callincome);
                break;

            case android.provider.CallLog.Calls.MISSED_TYPE:
                subtitle = String.format("%s, %s", number, getMissCallText(context));
                holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_call_details_icon_missed);
                break;

            // Any type other than the three above is displayed exactly like a missed call.
            default:
                subtitle = String.format("%s, %s", number, getMissCallText(context));
                holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_call_details_icon_missed);
                break;
        }

        String title = TimeFormat.formatDate(time);
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
    }

    private String getUnconnectedText(Context context) {
        // The resource lookup runs on first use and again only while the cached string is empty.
        if (unconnectedLabel == null || unconnectedLabel.isEmpty()) {
            unconnectedLabel = context.getResources().getString(SafelineStringIds.sfl_callrecord_detail_unconnect);
        }

        return unconnectedLabel;
    }

    private String getMissCallText(Context context) {
        if (missedCallLabel == null || missedCallLabel.isEmpty()) {
            missedCallLabel = context.getResources().getString(SafelineStringIds.sfl_callrecord_detail_misscall);
        }

        return missedCallLabel;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the item, because the list view attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(SafelineLayoutIds.sfl_call_record_detail_item, parent, false);
        RecordViewHolder holder = new RecordViewHolder(this);
        holder.titleView = (TextView) convertView.findViewById(SafelineViewIds.sfl_call_record_detail_title);
        holder.subtitleView = (TextView) convertView.findViewById(SafelineViewIds.sfl_call_record_detail_subtitle);
        holder.iconView = convertView.findViewById(SafelineViewIds.sfl_call_record_icon_calltype);
        convertView.setTag(holder);
        return convertView;
    }

    private String unconnectedLabel = null;
    private String missedCallLabel = null;
    private String phoneNumber;
}
