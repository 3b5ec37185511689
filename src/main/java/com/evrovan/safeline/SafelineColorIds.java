/*
 * Holds named int constants under the prefix 0x7f08, each value used once, ranging from 0x7f080000
 * to 0x7f080029. As compile-time constants they can serve as switch case labels and are inlined
 * into the code that uses them, so a changed value needs that code rebuilt.
 */
package com.evrovan.safeline;

public final class SafelineColorIds {
	/**
	 * 0x7f080000, the lowest value, is taken here; the fields are not sorted by value, so check
	 * the whole class before choosing a value for a new entry.
	 */
	public static final int sfl_transparent=0x7f080000;
	
	public static final int sfl_slg_block_bk_color=0x7f080002;
	public static final int sfl_list_item_under_line=0x7f080004;
	public static final int sfl_black_8_transparent=0x7f080005;
	public static final int sfl_black_40_transparent=0x7f080006;
	public static final int sfl_black_87_transparent=0x7f080009;
	public static final int sfl_white_40_transparent=0x7f08000a;
	public static final int sfl_white_87_transparent=0x7f08000c;
	public static final int sfl_black_50_transparent=0x7f080007;
	public static final int sfl_black_60_transparent=0x7f080008;
	public static final int sfl_white_60_transparent=0x7f08000b;
	public static final int sfl_dialog_confirm_btn_common=0x7f08000d;
	public static final int sfl_dialog_confirm_btn_pressed=0x7f08000e;
	public static final int sfl_dialog_confirm_btn_txt_common=0x7f08000f;
	public static final int sfl_dialog_confirm_btn_txt_pressed=0x7f080010;
	/**
	 * sfl_dialog_confirm_btn_txt_bg is 0x7f080026, well away from the other dialog confirm entries
	 * at 0x7f08000d to 0x7f080010.
	 */
	public static final int sfl_dialog_confirm_btn_txt_bg=0x7f080026;
	public static final int sfl_actionbar_background_bule=0x7f080011;
	public static final int sfl_edit_underline=0x7f080012;
	public static final int sfl_edit_underline_focus=0x7f080013;
	public static final int sfl_mini_mark_tag_item_tv_bg=0x7f080027;
	public static final int sfl_action_bar_textview_click_bg=0x7f080025;
    /**
     * In Java the 0X prefix is the same hex notation as 0x, so this value is 0x7f080028.
     */
    public static final int sfl_slg_viewpager_title_shadow_bg=0X7f080028;
	public static final int sfl_slg_block_empty_tip_title_color=0x7f080003;
	public static final int sfl_setting_item_clicked_bg=0x7f080001;
	public static final int sfl_textview_href_color=0x7f080029;
}
