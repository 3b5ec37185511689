/*
 * Orders RecentShortcut entries by lastUsed, newest first, for RecentAppsProvider's sort.
 */
package cc.telbefen.data;

import cc.telbefen.item.RecentShortcut;

import java.util.Comparator;

public class UsageComparator implements Comparator {
	final RecentAppsProvider provider;

    @Override
    public int compare(Object object1, Object object2) {
        return this.compareUsage((RecentShortcut)object1, (RecentShortcut)object2);
    }

    public UsageComparator(RecentAppsProvider provider) {
        this.provider = provider;
    }

    public int compareUsage(RecentShortcut recentShortcut, RecentShortcut other) {
        long otherTime = other.lastUsed;
        final long ourTime = recentShortcut.lastUsed;
        int result;
         // Returns 1 when this entry is older, so it sorts after the other. For example, lastUsed
         // 100 against 200 gives 1, 200 against 100 gives -1, and equal times give 0. Comparing
         // avoids the overflow that casting a long difference to int could cause.
         result = ourTime < otherTime ? 1 : ourTime > otherTime ? -1 : 0;

        return result;
    }
}
