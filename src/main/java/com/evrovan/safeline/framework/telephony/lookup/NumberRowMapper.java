/*
 * Turns one row of NumberStore's table into a TaggedNumber for the PhoneNumber that was queried,
 * so the result carries the caller's number object rather than the encoded column value. The flag
 * column becomes the count, and json_str goes through store.decodeJson to become the tag.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.database.Cursor;

import com.evrovan.safeline.base.db.RowMapper;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.TaggedNumber;

class NumberRowMapper implements RowMapper {

	final NumberStore store;
	private PhoneNumber phoneNumber;

	public NumberRowMapper(NumberStore store, PhoneNumber phoneNumber) {
		this.store = store;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public Object mapRow(Cursor cursor) {
		// Columns are found by name, so a missing column throws IllegalArgumentException.
		int count = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
		int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
		String json = cursor.getString(cursor.getColumnIndexOrThrow("json_str"));
		TaggedNumber taggedNumber = new TaggedNumber(phoneNumber);
		taggedNumber.setCount(count);
		taggedNumber.setType(type);
		taggedNumber.setTag(store.decodeJson(json));
		return taggedNumber;
	}

}
