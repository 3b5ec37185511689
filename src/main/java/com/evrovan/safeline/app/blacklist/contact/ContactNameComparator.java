/*
 * Orders contacts by name with a collator for the default locale, so the order follows locale
 * rules rather than raw char codes. ContactIndexAdapter uses it to sort each section.
 */
package com.evrovan.safeline.app.blacklist.contact;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

class ContactNameComparator implements Comparator {

    /**
     * The cast requires the default locale's collator to be a RuleBasedCollator.
     */
    RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((ContactEntry) o1, (ContactEntry) o2);
    }

    public int compareItems(ContactEntry lhs, ContactEntry rhs) {
        return collator.compare(lhs.name, rhs.name);
    }

}
