/*
 * Fills the loader's shared pairCache with one entry per index record.
 */
package com.evrovan.safeline.framework.telephony.region;

import android.util.Pair;

import com.evrovan.safeline.base.data.record.RecordListener;

/**
 * Each index record is a number prefix (E.164 digits), its region and its carrier.
 */
class RegionIndexListener implements RecordListener {

    final RegionLoader loader;

    RegionIndexListener(RegionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRecord(String[] fields) {
        // A later record with the same prefix replaces the earlier one, and a record with fewer
        // than three fields throws.
        loader.pairCache.put(fields[0], Pair.create(fields[1], fields[2]));
    }
}
