/*
 * Source of (name, code) region pairs for the region picker. RegionListLoader returns null here
 * until it has loaded.
 */
package com.evrovan.safeline.app.account.region;

import android.util.Pair;

import java.util.List;

public interface RegionProvider {
	List<Pair<String, String>> getRegions();
}
