/*
 * Orders package names by the first letter of each app's label, read from the owner's apps map, so
 * labels starting with an ASCII letter or digit sort before all others.
 */
package cc.telbefen.data;

import cc.telbefen.item.AppInfo;

import java.util.Comparator;
import java.util.Locale;

class AppLabelComparator implements Comparator<String> {
    final InstalledApps owner;

    AppLabelComparator(InstalledApps owner) {
        this.owner = owner;
    }

    @Override
    public int compare(String key1, String key2) {
        return compareLabels(key1, key2);
    }    
    
    public int compareLabels(final String key1, final String key2) {
        AppInfo app1 = owner.apps.get(key1);
        AppInfo app2 = owner.apps.get(key2);
        
        // Both keys must be in owner.apps with a non-empty label, since the lookup is unguarded.
        // Only the upper-cased first character decides, so "Maps" and "mail" both give 'M' and
        // compare as equal.
        final char ch1 = app1.name.toUpperCase(Locale.US).charAt(0);
        final char ch2 = app2.name.toUpperCase(Locale.US).charAt(0);
        
        if (!InstalledApps.isNonAlphanumeric(ch1) && !InstalledApps.isNonAlphanumeric(ch2)) {
            return ch1 - ch2;
        } else if (!InstalledApps.isNonAlphanumeric(ch1) && InstalledApps.isNonAlphanumeric(ch2)) {
            return -1;
        } else if (InstalledApps.isNonAlphanumeric(ch1) && !InstalledApps.isNonAlphanumeric(ch2)) {
            return 1;
        } else {
            // Both labels start with other characters, so the package names are compared, ignoring
            // case.
            return key1.compareToIgnoreCase(key2);
        }
    }
}
