/*
 * Caches a record row's title, subtitle and icon views, so recycled rows can be rebound without
 * lookups.
 */
package com.evrovan.safeline.app.callrecord.detail.adaptor;

import android.view.View;
import android.widget.TextView;

class RecordViewHolder {

    TextView titleView;
    TextView subtitleView;
    View iconView;

    RecordViewHolder(RecordListAdapter adapter) {
    }
}
