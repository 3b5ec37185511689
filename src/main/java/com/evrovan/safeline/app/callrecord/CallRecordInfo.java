package com.evrovan.safeline.app.callrecord;

/**
 * A plain holder with public fields. Fields never assigned stay null or false.
 */
public class CallRecordInfo {

	/**
	 * 姓名
	 */
	public String name;

	/**
	 * 归属地
	 */
	public String label;

	/**
	 * 电话号码
	 */
	public String number;

	/**
	 * 是否被标记
	 */
	public boolean isMarked;

	public boolean isContact;

	/**
	 * The user's own tag of the number
	 */
	public String markLabel;
}
