/*
 * Raw Comparator that orders region pairs by name with String.compareTo. The order is
 * case-sensitive by UTF-16 code unit, so "Zambia" sorts before "austria".
 */
package com.evrovan.safeline.app.account.region;

import android.util.Pair;

import java.util.Comparator;

class RegionNameComparator implements Comparator {
	final RegionListLoader owner;

	RegionNameComparator(RegionListLoader owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareNames((Pair<String, String>) o1, (Pair<String, String>) o2);
	}

	public int compareNames(Pair<String, String> v1, Pair<String, String> v2) {
		return v1.first.compareTo(v2.first);
	}
}
