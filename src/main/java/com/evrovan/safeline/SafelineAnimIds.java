/*
 * Two integer constants whose values differ only in their low bits, 0x7f040001 and 0x7f040002.
 */
package com.evrovan.safeline;

public final class SafelineAnimIds {
	public static final int sfl_fade_out=0x7f040001;
	public static final int sfl_rotate=0x7f040002;
}
