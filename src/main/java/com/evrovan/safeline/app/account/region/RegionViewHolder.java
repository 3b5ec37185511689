/*
 * Keeps a region row's two text views, so the adapter can rebind a reused row without looking them
 * up again.
 */
package com.evrovan.safeline.app.account.region;

import android.widget.TextView;

class RegionViewHolder {

    TextView regionText;
    TextView codeText;

    RegionViewHolder(RegionAdapter adapter) {
    }
}
