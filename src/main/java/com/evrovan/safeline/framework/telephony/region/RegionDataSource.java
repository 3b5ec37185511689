package com.evrovan.safeline.framework.telephony.region;

import android.util.Pair;

/**
 * The region and carrier of phone numbers.
 */
public interface RegionDataSource {

    /**
     * For the digits of an E.164 number without "+", e.g. "12025550143": (region, carrier), each ""
     * when unknown.
     */
    Pair<String, String> query(String digits);
}
