/*
 * Runnable that reports the size of the loader's pairCache to the debug log.
 */
package com.evrovan.safeline.framework.telephony.region;

import android.util.Log;

/**
 * Logs how many prefixes the region index gave.
 */
class RegionLoadCallback implements Runnable {

    final RegionLoader loader;

    RegionLoadCallback(RegionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The count is the number of distinct prefixes, since duplicates replaced earlier entries.
        Log.d("RegionLoader", "region index: " + loader.pairCache.size() + " prefixes");
    }
}
