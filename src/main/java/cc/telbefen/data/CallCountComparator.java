/*
 * Sorts call-log map entries by their shortcut's priority in descending order, so the most-called
 * numbers come first.
 */
package cc.telbefen.data;

import cc.telbefen.item.ContactShortcut;

import java.util.Comparator;
import java.util.Map;

class CallCountComparator implements Comparator<Map.Entry<String, ContactShortcut>> {
    final RecentCallsCache owner;

    CallCountComparator(RecentCallsCache owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Map.Entry<String, ContactShortcut> one, Map.Entry<String, ContactShortcut> another) {
        return compareCounts(one, another);
    }
    
    public int compareCounts(Map.Entry<String, ContactShortcut> one, Map.Entry<String, ContactShortcut> another) {
        int count1 = one.getValue().priority;
        int count2 = another.getValue().priority;

    	// Priorities 5 and 2 give -1, placing 5 ahead of 2; equal priorities give 0.
    	return count1 < count2 ? 1 : (count1 > count2 ? -1 : 0);
    }
}
