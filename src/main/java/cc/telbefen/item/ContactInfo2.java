/*
 * Holds a contact's name, alias and lookup key, plus its phone numbers in insertion order, each
 * mapped to a ContactsContract phone type. The constructor stores the first number, and addNumber
 * appends more while skipping repeats. getTypeLabel turns a stored type into a short label.
 */
package cc.telbefen.item;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactInfo2 {

	private String lookupKey;
	private String name;
	private String alias;
	private List<String> numbers = new ArrayList<String>();
	private Map<String, Integer> numberTypes = new HashMap<String, Integer>();

	public ContactInfo2(String name, String alias, String number, String lookupKey, int numberType) {
		this.name = name;
		this.alias = alias;
		this.lookupKey = lookupKey;
		this.numbers.add(number);
		this.numberTypes.put(number, numberType);
	}

	@Override
	public String toString() {
		String numberStringFlag = "numberList Size is : " + getNumbers().size();
		return "ContactInfo is : " + name + " | " + alias + " | " + numberStringFlag
		        + " | ";
	}

	public boolean addNumber(String number, int type) {
		// Repeats are matched by exact string, so two different spellings of one number are both
		// kept. On a repeat it returns false and keeps the first type stored.
		if (!this.numbers.contains(number)) {
			this.numbers.add(number);
			this.numberTypes.put(number, type);
			return true;
		}
		return false;
	}

	public int getNumberType(String number) {
		// Returns -1 for a number never added, which getTypeLabel maps to UNKNOWN.
		return numberTypes.containsKey(number) ? numberTypes.get(number) : -1;
	}

	public String getTypeLabel(String number) {
		String result = "UNKNOWN";
		// Only home, mobile and work get a name; every other type, such as fax or other, gives
		// UNKNOWN.
		switch (getNumberType(number)) {
			case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
				result = "HOME";
				break;

			case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
				result = "MOBILE";
				break;

			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
				result = "WORK";
				break;
		}
		return result;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getLookupKey() {
		return lookupKey;
	}

	/**
	 * Returns the list field itself, so additions made through it get no entry in the type map.
	 */
	public List<String> getNumbers() {
		return numbers;
	}
}
