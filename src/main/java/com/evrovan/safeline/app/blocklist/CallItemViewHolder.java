/*
 * Caches a blocked-call row's item view, so the call list adapter can rebind recycled rows.
 */
package com.evrovan.safeline.app.blocklist;

import com.evrovan.safeline.app.widget.BlockCallItemView;

class CallItemViewHolder {

    BlockCallItemView itemView;

    CallItemViewHolder(CallListAdapter adapter) {
    }
}
