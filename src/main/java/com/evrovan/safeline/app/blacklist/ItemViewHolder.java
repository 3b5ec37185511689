/*
 * Caches a blacklist row's item view, so the adapter can rebind a recycled row directly.
 */
package com.evrovan.safeline.app.blacklist;

import com.evrovan.safeline.app.widget.BlacklistItemView;

class ItemViewHolder {

    BlacklistItemView itemView;

    ItemViewHolder(BlacklistAdapter adapter) {
    }
}
