/*
 * SQLite cache of server answers per phone number in table cn_table_2, keyed by the Encoder form
 * of the number. saveNumber looks the number up first and then updates or inserts. It writes a
 * second row under the alternate number when that is non-empty and differs from the main one. The
 * tag is written through hashHelper.hash and read back through hashHelper.decode in decodeJson. An
 * encoding failure gives an empty string, which skips the write or the lookup.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.text.TextUtils;

import com.evrovan.safeline.base.db.DbHelper;
import com.evrovan.safeline.base.db.SqlDao;
import com.evrovan.safeline.base.util.codec.Encoder;
import com.evrovan.safeline.framework.net.HashHelper;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.TaggedNumber;

class NumberStore extends SqlDao {

	private static final String TABLE_NAME = "cn_table_2";
	private static final String TABLE_NUMBER = "number";
	private static final String TABLE_FLAG = "flag";
	private static final String TABLE_TYPE = "type";
	private static final String TABLE_JSON_STR = "json_str";
	/**
	 * The table has no key or unique constraint, so one row per number depends on saveNumber
	 * checking before it inserts.
	 */
	private static final String CREATE_TABLE_SQL = String
			.format("CREATE TABLE IF NOT EXISTS %s ( %s TEXT, %s TEXT, %s INTEGER, %s TEXT)",
					TABLE_NAME, TABLE_NUMBER, TABLE_FLAG, TABLE_TYPE,
					TABLE_JSON_STR);
	private HashHelper hashHelper = new HashHelper();

	public NumberStore(final DbHelper queryer) {
		super(queryer);
		// Created in the constructor so every later query and write finds the table.
		createTable();
	}

	public void createTable() {
		execSql(CREATE_TABLE_SQL);
	}

	/**
	 * Inserts a row for the main number and, when the alternate is non-empty and different, an
	 * identical row under the alternate; nothing is written if the hashed tag or encoded main
	 * number is empty.
	 */
	private void insertNumber(TaggedNumber taggedNumber) {
		String number = taggedNumber.getPhoneNumber().getNumber();
		String alternate = taggedNumber.getPhoneNumber().getAlternateNumber();
		String insertSql = String
				.format("INSERT INTO %s (%s, %s, %s, %s) VALUES ( ?, ?, ?, ?)",
						TABLE_NAME, TABLE_NUMBER, TABLE_FLAG, TABLE_TYPE,
						TABLE_JSON_STR);
		String json = hashNumber(taggedNumber.getTag());
		if (!TextUtils.isEmpty(json)) {
			String newNumber = encodeNumber(number);
			if (!TextUtils.isEmpty(newNumber)) {
				execUpdate(
						insertSql,
						new Object[] { newNumber, taggedNumber.getCount(),
								Integer.valueOf(taggedNumber.getType()), json });
				if (!"".equals(alternate) && !alternate.equals(number)) {
					String altNumber = encodeNumber(alternate);
					if (!TextUtils.isEmpty(altNumber)) {
						execUpdate(
								insertSql,
								new Object[] { altNumber,
										taggedNumber.getCount(),
										Integer.valueOf(taggedNumber.getType()),
										json });
					}
				}
			}
		}
	}

	private String hashNumber(String number) {
		return hashHelper.hash(number);
	}

	/**
	 * Any exception, such as from a null number, leaves the empty string, which callers treat as
	 * nothing to store or find.
	 */
	private String encodeNumber(String number) {
		String first = "";
		try {
			first = Encoder.encode(number.getBytes("utf-8"));
		} catch (Exception e) {
		}
		return first;
	}

	/**
	 * A decode failure gives an empty tag instead of an exception; NumberQueryService.parseRemote
	 * then turns that into null.
	 */
	final String decodeJson(String json) {
		String decodeTag = "";
		try {
			decodeTag = hashHelper.decode(json.getBytes("utf-8"));
		} catch (Exception e) {
		}
		return decodeTag;
	}

	/**
	 * Updates every row holding the encoded number, then the alternate's rows under the same
	 * conditions as insertNumber.
	 */
	private void updateNumber(TaggedNumber taggedNumber) {
		String number = taggedNumber.getPhoneNumber().getNumber();
		String alternate = taggedNumber.getPhoneNumber().getAlternateNumber();
		String json = hashNumber(taggedNumber.getTag());
		if (!TextUtils.isEmpty(json)) {
			String newNumber = encodeNumber(number);
			if (!TextUtils.isEmpty(newNumber)) {
				String updateSql = String
						.format("UPDATE %s SET  %s=?, %s=?, %s=? where %s=?",
								TABLE_NAME, TABLE_FLAG, TABLE_TYPE,
								TABLE_JSON_STR, TABLE_NUMBER);
				execUpdate(updateSql, new Object[] { taggedNumber.getCount(),
						Integer.valueOf(taggedNumber.getType()), json,
						newNumber });
				if (!"".equals(alternate) && !alternate.equals(number)) {
					String altNumber = encodeNumber(alternate);
					if (!TextUtils.isEmpty(altNumber)) {
						execUpdate(updateSql, new Object[] {
								taggedNumber.getCount(),
								Integer.valueOf(taggedNumber.getType()), json,
								altNumber });
					}
				}
			}
		}
	}

	/**
	 * Looks up the encoded main number first. If no row is found and both numbers are non-empty
	 * and different, it looks up the encoded alternate. Either way the result is built around the
	 * PhoneNumber passed in.
	 */
	public TaggedNumber queryNumber(PhoneNumber phoneNumber) {
		TaggedNumber result = null;
		if (phoneNumber != null) {
			String number = phoneNumber.getNumber();
			String newNumber = encodeNumber(number);
			if (!TextUtils.isEmpty(newNumber)) {
				String queryString = String.format(
						"SELECT * FROM %s WHERE %s='%s'", TABLE_NAME,
						TABLE_NUMBER, newNumber);
				Object obj = queryOne(queryString, new NumberRowMapper(this,
						phoneNumber));
				String alternate = phoneNumber.getAlternateNumber();
				if (obj == null && !TextUtils.isEmpty(number)
						&& !TextUtils.isEmpty(alternate)
						&& !number.equals(alternate)) {
					if (TextUtils.isEmpty(newNumber)) {
						return null;
					}
					String queryAltSql = String.format(
							"SELECT * FROM %s WHERE %s='%s'", TABLE_NAME,
							TABLE_NUMBER, encodeNumber(alternate));
					obj = queryOne(queryAltSql, new NumberRowMapper(this,
							phoneNumber));
				}
				result = obj == null ? null : (TaggedNumber) obj;
			}
		}
		return result;
	}

	/**
	 * Any exception during the check or the write is swallowed, so a failed cache write never
	 * reaches queryRemote.
	 */
	public void saveNumber(TaggedNumber taggedNumber) {
		try {
			if (queryNumber(taggedNumber.getPhoneNumber()) == null) {
				insertNumber(taggedNumber);
			} else {
				updateNumber(taggedNumber);
			}
		} catch (Exception e) {
		}
	}

}
