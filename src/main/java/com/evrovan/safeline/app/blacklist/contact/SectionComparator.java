/*
 * Orders section pairs by title with String.compareTo, so "#" (code 35) sorts before the
 * upper-case letters A to Z.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.util.Pair;

import java.util.Comparator;
import java.util.List;

class SectionComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return comparePairs((Pair) o1, (Pair) o2);
    }

    public int comparePairs(Pair<String, List<ContactEntry>> lhs, Pair<String, List<ContactEntry>> rhs) {
        return lhs.first.compareTo(rhs.first);
    }

}
