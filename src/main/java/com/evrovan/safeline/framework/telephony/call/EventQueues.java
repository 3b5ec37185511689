/*
 * Keeps two de-duplicated priority queues, one of Hand and one of Item, with every access
 * synchronized on this object. Adding skips an element the queue already contains by equals.
 * Reading returns a new array sorted with the queue's own comparator; for items that means highest
 * priority first, because compareInts reverses the natural order.
 */
package com.evrovan.safeline.framework.telephony.call;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class EventQueues implements EventQueue {

	private Comparator<Item> itemComparator = new ItemComparator(this);
	private PriorityBlockingQueue<Item> itemQueue = new PriorityBlockingQueue<Item>(
			10, itemComparator);
	private Comparator<Hand> handComparator = new HandComparator(this);
	private PriorityBlockingQueue<Hand> handQueue = new PriorityBlockingQueue<Hand>(
			10, handComparator);

	/**
	 * Reversed order: compareInts(5, 3) returns -1, so a sort puts 5 before 3.
	 */
	final int compareInts(int a, int b) {
		if (a < b) {
			return 1;
		} else if (a == b) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public synchronized void addHand(Hand hand) {
		if (!handQueue.contains(hand)) {
			handQueue.add(hand);
		}
	}

	@Override
	public synchronized Hand[] getHands() {
		// toArray of a PriorityBlockingQueue is not in priority order, so the copy is sorted
		// before it is returned.
		Hand[] handArr = handQueue.toArray(new Hand[0]);
		Arrays.sort(handArr, handComparator);
		return handArr;
	}

	@Override
	public synchronized void addItem(Item item) {
		if (!itemQueue.contains(item)) {
			itemQueue.add(item);
		}
	}

	@Override
	public synchronized Item[] getItems() {
		Item[] items = itemQueue.toArray(new Item[0]);
		Arrays.sort(items, itemComparator);
		return items;
	}

}
