/*
 * RecordReader calls this once for each parsed record while RegionListLoader reads the region
 * list.
 */
package com.evrovan.safeline.app.account.region;

import android.util.Pair;

import com.evrovan.safeline.base.util.io.RecordReader;

/**
 * Adds each record, a region's name and its dial code, to the loader's list.
 */
class RegionRecordCallback implements RecordReader.Callback {
	final RegionListLoader owner;

	RegionRecordCallback(RegionListLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onRecord(String[] fields) {
		// Each record needs at least two fields. fields[0] becomes Pair.first and fields[1]
		// becomes Pair.second, and records are appended in reading order.
		owner.regionList.add(new Pair<String, String>(fields[0], fields[1]));
	}
}
