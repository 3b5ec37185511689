/*
 * Holds 27 named int constants that share the prefix 0x7f01 and use each value from 0x7f010000 to
 * 0x7f01001a exactly once. They are static final fields set from literals, so they are
 * compile-time constants and Java copies their values into every class that reads them; changing
 * one takes effect only after those classes are recompiled.
 */
package com.evrovan.safeline;

public final class SafelineAttrIds {
	/**
	 * Declaration order is not numeric order: sfl_img is 0x7f010001 while sfl_title, declared
	 * next, is 0x7f010000, so nothing should rely on field order.
	 */
	public static final int sfl_img=0x7f010001;
	public static final int sfl_title=0x7f010000;
	public static final int sfl_detail=0x7f010002;
	public static final int textcolorselect=0x7f010003;
	public static final int textcolorunselect=0x7f010004;
	/**
	 * navigcolor takes 0x7f010006 and navigheight 0x7f010005; a new id here must not reuse any
	 * value already listed.
	 */
	public static final int navigcolor=0x7f010006;
	public static final int navigheight=0x7f010005;
	public static final int lineselectcolor=0x7f010007;
	public static final int lineselectheight=0x7f010008;
	public static final int lineunselectcolor=0x7f010009;
	public static final int lineunselectheight=0x7f01000a;
	public static final int sfl_edit_type=0x7f01000b;
	public static final int edit_hint=0x7f01000c;
	public static final int edit_hint_color=0x7f01000d;
	public static final int edit_icon=0x7f01000e;
	public static final int edit_text=0x7f01000f;
	public static final int edit_text_size=0x7f010010;
	public static final int edit_text_color=0x7f010011;
	public static final int edit_line_show=0x7f010012;
	public static final int edit_line_color=0x7f010013;
	public static final int edit_line_height=0x7f010014;
	public static final int edit_icon_show=0x7f010015;
	public static final int edit_arrow_show=0x7f010016;
	public static final int sfl_cropImageStyle=0x7f010017;
	public static final int highlightColor=0x7f010018;
	public static final int showThirds=0x7f010019;
	public static final int showHandles=0x7f01001a;
}
