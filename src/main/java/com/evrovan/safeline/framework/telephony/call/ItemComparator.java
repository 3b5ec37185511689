/*
 * Orders Item objects by priority through the owning EventQueues' reversed compareInts, so higher
 * priorities sort first; a non-Item argument fails the cast.
 */
package com.evrovan.safeline.framework.telephony.call;

import java.util.Comparator;

class ItemComparator implements Comparator {

	ItemComparator(EventQueues owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((Item) o1, (Item) o2);
	}

	public int compareItems(Item i1, Item i2) {
		return owner.compareInts(i1.getPriority(), i2.getPriority());
	}

	final EventQueues owner;
}
