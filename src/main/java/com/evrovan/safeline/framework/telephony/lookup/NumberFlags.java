/*
 * Constant tables of integer codes. TYPE_CODES lists nine codes; the static block fills LABELS
 * with ten code-to-label pairs and DEFAULT_LABELS with one. Every code is a power of two, so codes
 * can share one bit mask; 2048 is in TYPE_CODES but has no label. NumberQueryService reports 64
 * for a contact match, 256 for a marked number and 2048 for a server result.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.util.Pair;

import java.util.ArrayList;

public class NumberFlags {

	public static final int[] TYPE_CODES = new int[] {
		4,
		32,
		2,
		64,
		128,
		256,
		16,
		2048,
		4096
	};
	public static final ArrayList<Pair<Integer, String>> DEFAULT_LABELS =
			new ArrayList<Pair<Integer, String>>();
	public static final ArrayList<Pair<Integer, String>> LABELS;

	public NumberFlags() {
	}

	static {
		// 4096 is the only code in the default list and also the last entry of LABELS.
		DEFAULT_LABELS.add(new Pair<Integer, String>(
				4096, "AHU"));
		LABELS = new ArrayList<Pair<Integer, String>>();
		LABELS.add(new Pair<Integer, String>(1,
				"lNumQ_C"));
		LABELS.add(new Pair<Integer, String>(2,
				"lNum_C"));
		LABELS.add(new Pair<Integer, String>(4,
				"lNumAdd_C"));
		LABELS.add(new Pair<Integer, String>(8,
				"lNumQDef_C"));
		LABELS.add(new Pair<Integer, String>(16,
				"lNumDef_C"));
		LABELS.add(new Pair<Integer, String>(32,
				"cmkCall_C"));
		LABELS.add(new Pair<Integer, String>(64,
				"CB"));
		LABELS.add(new Pair<Integer, String>(
				128, "offiCall_C"));
		LABELS.add(new Pair<Integer, String>(256,
				"smkCall_C"));
		LABELS.add(new Pair<Integer, String>(4096, "AHU"));
	}
}
