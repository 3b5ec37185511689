/*
 * Holds named int constants under the prefix 0x7f02, each value used once and spanning 0x7f020080
 * to 0x7f020133. The fields are grouped in the source by name rather than by value, so related
 * states such as a base icon and its pressed or background variant often have adjacent numbers
 * while the declaration order jumps around. As compile-time constants their values are inlined
 * into every class that reads them, so a changed number reaches only code that is recompiled.
 */
package com.evrovan.safeline;

public final class SafelineDrawableIds {
	/**
	 * sfl_window holds 0x7f020133, the highest value in the class; the lowest is
	 * sfl_account_register_image_home at 0x7f020080.
	 */
	public static final  int sfl_window=0x7f020133;
	
	/**
	 * These entries mostly run from 0x7f0200e0 to 0x7f0200ed, but sfl_arrow at 0x7f020084 sits
	 * among them and sfl_icon_begin_number takes 0x7f0200e2, so value order is not declaration
	 * order.
	 */
	public static final int sfl_icon_adress=0x7f0200e0;
	public static final int sfl_icon_arrow=0x7f0200e1;
	public static final int sfl_arrow=0x7f020084;
	public static final int sfl_icon_call=0x7f0200e3;
	public static final int sfl_icon_call_pressed=0x7f0200e4;
	public static final int sfl_icon_email=0x7f0200e5;
	public static final int sfl_icon_exit=0x7f0200e6;
	public static final int sfl_icon_search=0x7f0200e7;
	public static final int sfl_icon_sms=0x7f0200e8;
	public static final int sfl_icon_sms_pressed=0x7f0200e9;
	public static final int sfl_intercept_call_empty=0x7f0200ea;
	public static final int sfl_line_h16=0x7f0200eb;
	public static final int sfl_loading_cloud=0x7f0200ec;
	public static final int sfl_loading_sroll=0x7f0200ed;
	public static final int sfl_blacklist_add_icon_phone=0x7f020087;
	public static final int sfl_blacklist_add_ok=0x7f020088;
	public static final int sfl_blacklist_add_ok_gray=0x7f020089;
	public static final int sfl_icon_begin_number=0x7f0200e2;
	
	/**
	 * sfl_app at 0x7f020083 is one below sfl_arrow at 0x7f020084; no two constants here share a
	 * value, which a switch over these ids depends on, since duplicate case labels do not compile.
	 */
	public static final int sfl_app=0x7f020083;
	
	public static final int sfl_blacklist_add_icon_block=0x7f020086;
	
	/**
	 * The notice and statusbar group does not run without a break: 0x7f0200fe to 0x7f020103, then
	 * 0x7f020105, 0x7f020117 and 0x7f020118, while 0x7f020104 belongs to sfl_notice_icon_haomatong
	 * further down.
	 */
	public static final int sfl_notice_btn_cal=0x7f0200fe;
    public static final int sfl_notice_btn_call_pressed=0x7f0200ff;
    public static final int sfl_notice_btn_update=0x7f020100;
    public static final int sfl_notice_btn_update_bg=0x7f020101;
    public static final int sfl_notice_btn_update_pressed=0x7f020102;
    public static final int sfl_notice_icon_blockedcalls=0x7f020103;
    public static final int sfl_notice_icon_missedcall=0x7f020105;
    public static final int sfl_statusbar_icon_blockedcalls=0x7f020117;
    public static final int sfl_statusbar_icon_missedcall=0x7f020118;

	/**
	 * sfl_blacklist_add is 0x7f020085, between sfl_arrow (0x7f020084) and
	 * sfl_blacklist_add_icon_block (0x7f020086).
	 */
	public static final int sfl_blacklist_add=0x7f020085;

 	/**
 	 * These three are declared in falling order: the sms background 0x7f0200b1, the call
 	 * background 0x7f0200b0, then the tag background 0x7f0200af.
 	 */
 	public static final int sfl_call_record_detail_action_sms_bg=0x7f0200b1;
	public static final int sfl_call_record_detail_action_call_bg=0x7f0200b0;
	public static final int sfl_call_list_item_tag_bg=0x7f0200af;
	
	/**
	 * This block mixes values from 0x7f020094 to 0x7f020131, so fields that are neighbours in the
	 * source are not neighbours in value.
	 */
	public static final int sfl_tag_icon_taxi=0x7f02012d;
	public static final int sfl_tag_icon_other=0x7f020126;
	public static final int sfl_block_icon_select=0x7f020094;
	public static final int sfl_block_icon_unselect=0x7f020095;
	public static final int sfl_tag_icon_telemarketing_bg=0x7f020131;

	public static final int sfl_tag_icon_telemarketing=0x7f020130;
	public static final int sfl_empty_whitelist=0x7f0200d5;
	
	/**
	 * The call info entries together use 0x7f0200aa to 0x7f0200ae, one value each, declared out of
	 * numeric order.
	 */
	public static final int sfl_call_info_misscall=0x7f0200ae;
	public static final int sfl_call_info_callout=0x7f0200ac;
	public static final int sfl_call_info_callin=0x7f0200ab;
 	public static final int sfl_call_info_avatar=0x7f0200aa;
 	public static final int sfl_call_info_contact_avatar=0x7f0200ad;
 	public static final int sfl_setting_info_icon=0x7f020113;

	/**
	 * The call details group fills 0x7f0200a2 to 0x7f0200a8; sfl_call_details_icon_callincome
	 * takes 0x7f0200a5, between head_frame and icon_callout.
	 */
	public static final int sfl_call_details_head_default=0x7f0200a3;
	public static final int sfl_call_details_head_frame=0x7f0200a4;
	public static final int sfl_call_details_icon_callout=0x7f0200a6;
	public static final int sfl_call_details_icon_callout_missed=0x7f0200a7;
	public static final int sfl_call_details_icon_missed=0x7f0200a8;
	public static final int sfl_call_details_icon_callincome=0x7f0200a5;
	public static final int sfl_call_details_background=0x7f0200a2;
	
	/**
	 * sfl_switch_close (0x7f02011a) is declared apart from the other switch entries below, which
	 * take 0x7f020119, 0x7f02011b and 0x7f02011c.
	 */
	public static final int sfl_account_register_image_successful=0x7f020081;
	public static final int sfl_switch_close=0x7f02011a;
	public static final int sfl_empty_record=0x7f0200d4;
	
	public static final int sfl_switch_background=0x7f020119;
	public static final int sfl_switch_open=0x7f02011c;
	public static final int sfl_switch_mask=0x7f02011b;
	public static final int sfl_empty_blocked_call=0x7f0200d1;
	public static final int sfl_setting_item_bg=0x7f020114;
	public static final int sfl_setting_new_count_icon=0x7f020115;
	public static final int sfl_shape_line_inset=0x7f020116;
    /**
     * The set icons and set about images take 0x7f02010e to 0x7f020112, declared with the icons
     * first even though the images have the lower values.
     */
    public static final int sfl_set_icon_about=0x7f020110;
    public static final int sfl_set_icon_notification=0x7f020111;
    public static final int sfl_set_icon_phone=0x7f020112;
    public static final int sfl_set_about_image=0x7f02010e;
    public static final int sfl_set_about_logo=0x7f02010f;
    public static final int sfl_empty_contact=0x7f0200d3;
    public static final int sfl_delete_bar_bg=0x7f0200ca;
    public static final int sfl_edit_delete_bg=0x7f0200cc;
    public static final int sfl_edittext_button_delete_bg=0x7f0200cd;
    public static final int sfl_edittext_button_delete_nomal=0x7f0200ce;
    public static final int sfl_edittext_button_delete_pressed=0x7f0200cf;
    public static final int sfl_empty_blacklist=0x7f0200d0;
    public static final int sfl_empty_call_records=0x7f0200d2;
    
    /**
     * Each exception button has a _bg, _normal and _pressed id with consecutive values: the left
     * button 0x7f0200d7 to 0x7f0200d9 and the right button 0x7f0200da to 0x7f0200dc.
     */
    public static final int sfl_exception_bg=0x7f0200d6;
    public static final int sfl_exception_left_btn_bg=0x7f0200d7;
    public static final int sfl_exception_left_btn_normal=0x7f0200d8;
    public static final int sfl_exception_left_btn_pressed=0x7f0200d9;
    public static final int sfl_exception_right_btn_bg=0x7f0200da;
    public static final int sfl_exception_right_btn_normal=0x7f0200db;
    public static final int sfl_exception_right_btn_pressed=0x7f0200dc;
    
    /**
     * The block icons span 0x7f02008b to 0x7f020096, and sfl_block_icon_select and
     * sfl_block_icon_unselect (0x7f020094, 0x7f020095) are declared higher up in the class.
     */
    public static final int sfl_block_icon_whitelist=0x7f020096;
    public static final int sfl_block_icon_blacklist=0x7f02008b;
 	public static final int sfl_block_icon_blocked_calls=0x7f02008f;
 	public static final int sfl_block_icon_block_notification_reminder=0x7f02008c;
 	public static final int sfl_block_icon_block_rules=0x7f02008e;
 	public static final int sfl_block_icon_block_record=0x7f02008d;

 	public static final int sfl_block_icon_conceal_number=0x7f020090;
 	public static final int sfl_block_icon_delete=0x7f020091;
 	public static final int sfl_block_icon_delete_gray=0x7f020092;
 	public static final int sfl_block_icon_lgnore_call=0x7f020093;
	public static final int sfl_blacklist_contact_search=0x7f02008a;
	
	/**
	 * The feedback icons take the consecutive values 0x7f0200dd to 0x7f0200df.
	 */
	public static final int sfl_feedback_icon_comments=0x7f0200dd;
	public static final int sfl_feedback_icon_comments_contact=0x7f0200de;
	public static final int sfl_feedback_icon_subject=0x7f0200df;
	public static final int sfl_dialog_confirm_btn_bg=0x7f0200cb;
	/**
	 * Each button state set has adjacent values, for example the checkbox entries _bg, _nor and
	 * _pre at 0x7f02009b, 0x7f02009c and 0x7f02009d.
	 */
	public static final int sfl_button_valid_normal=0x7f02009f;
	public static final int sfl_button_checkbox_bg=0x7f02009b;
	public static final int sfl_button_checkbox_nor=0x7f02009c;
	public static final int sfl_button_checkbox_pre=0x7f02009d;
	public static final int sfl_button_blue_bg=0x7f020097;
	public static final int sfl_button_blue_normal=0x7f020098;
	public static final int sfl_button_blue_pressed=0x7f020099;
	public static final int sfl_button_blue_unc=0x7f02009a;
	/**
	 * sfl_account_register_search_country (0x7f020082) and sfl_account_register_image_home
	 * (0x7f020080) bracket 0x7f020081, which is sfl_account_register_image_successful above.
	 */
	public static final int sfl_account_register_search_country=0x7f020082;	
	public static final int sfl_account_register_image_home=0x7f020080;
	public static final int sfl_button_valid_pressed=0x7f0200a0;
	public static final int sfl_button_valid_un=0x7f0200a1;
	public static final int sfl_button_valid_bg=0x7f02009e;
	
	/**
	 * sfl_progress_blue (0x7f020106) is declared after the radio pair although its value is one
	 * lower than both.
	 */
	public static final int sfl_radio_select=0x7f020107;
	public static final int sfl_radio_unselect=0x7f020108;
	public static final int sfl_progress_blue=0x7f020106;
	public static final int sfl_safeline_click_item_bg=0x7f020109;

	/**
	 * The tag icons follow a base, _bg, _down pattern with consecutive values, for example
	 * delivery at 0x7f02011d, 0x7f02011e and 0x7f02011f.
	 */
	public static final int sfl_tag_icon_taxi_down=0x7f02012f;
	public static final int sfl_tag_icon_middle_man_down=0x7f020125;
	public static final int sfl_tag_icon_delivery=0x7f02011d;
	public static final int sfl_tag_icon_delivery_bg=0x7f02011e;
	public static final int sfl_tag_icon_delivery_down=0x7f02011f;
	public static final int sfl_tag_icon_fraud=0x7f020120;
	public static final int sfl_tag_icon_fraud_bg=0x7f020121;
	public static final int sfl_tag_icon_fraud_down=0x7f020122;

    public static final int sfl_tag_icon_taxi_bg=0x7f02012e;
    
    public static final int sfl_tag_icon_telemarketing_down=0x7f020132;

    public static final int sfl_tag_icon_middle_man=0x7f020123;
    public static final int sfl_tag_icon_middle_man_bg=0x7f020124;
    public static final int sfl_tag_icon_other_bg=0x7f020127;
    public static final int sfl_tag_icon_other_down=0x7f020128;
    /**
     * With the _mask_bg and _pressed entries, sfl_tag_icon_other has five ids, 0x7f020126 to
     * 0x7f02012a, the largest tag group.
     */
    public static final int sfl_tag_icon_other_mask_bg=0x7f020129;
    public static final int sfl_tag_icon_other_pressed=0x7f02012a;
    public static final int sfl_tag_icon_success=0x7f02012b;
    public static final int sfl_tag_icon_success_good=0x7f02012c;
	
	/**
	 * The call show icons use 0x7f0200a9 and values between 0x7f0200bc and 0x7f0200c8, declared in
	 * no numeric order.
	 */
	public static final int sfl_call_icon_missed=0x7f0200a9;
	public static final int sfl_call_show_middle_man=0x7f0200c2;
	public static final int sfl_call_show_express=0x7f0200bc;
	public static final int sfl_call_show_fraud=0x7f0200be;
	public static final int sfl_call_show_taxi=0x7f0200c7;
	public static final int sfl_call_show_telemarker=0x7f0200c8;
	
	/**
	 * The avatar entries take the consecutive values 0x7f0200b2 to 0x7f0200b4.
	 */
	public static final int sfl_call_show_avatar_default=0x7f0200b2;
	public static final int sfl_call_show_avatar_frame1=0x7f0200b3;
	public static final int sfl_call_show_avatar_frame2=0x7f0200b4;
	
	/**
	 * From 0x7f0200b5 the call show entries rise by one at a time, skipping the values already
	 * taken by the icons above, such as 0x7f0200bc and 0x7f0200be.
	 */
	public static final int sfl_call_show_bg=0x7f0200b5;
	public static final int sfl_call_show_bottom=0x7f0200b6;
	public static final int sfl_call_show_center=0x7f0200b7;
	public static final int sfl_call_show_close=0x7f0200b8;
	public static final int sfl_call_show_clost_btn_common=0x7f0200b9;
	public static final int sfl_call_show_clost_btn_pressed=0x7f0200ba;
	public static final int sfl_call_show_dots_circle=0x7f0200bb;
	public static final int sfl_call_show_finger=0x7f0200bd;
	public static final int sfl_call_show_logo=0x7f0200bf;
	public static final int sfl_call_show_map=0x7f0200c0;
	public static final int sfl_call_show_map_circle=0x7f0200c1;
	public static final int sfl_call_show_rating_empty=0x7f0200c3;
	public static final int sfl_call_show_rating_full=0x7f0200c4;
	public static final int sfl_call_show_recommend_bg=0x7f0200c5;
	public static final int sfl_call_show_recomment_sep=0x7f0200c6;
	public static final int sfl_call_show_top_bg=0x7f0200c9;
	
	/**
	 * The search box and its delete button states occupy 0x7f02010a to 0x7f02010d.
	 */
	public static final int sfl_search_box=0x7f02010a;
	public static final int sfl_search_delete_bg=0x7f02010b;
	public static final int sfl_search_delete_normal=0x7f02010c;
	public static final int sfl_search_delete_pressed=0x7f02010d;
	
	/**
	 * 0x7f020104 fills the single slot in the notice run near the top, between 0x7f020103 and
	 * 0x7f020105.
	 */
	public static final int sfl_notice_icon_haomatong=0x7f020104;

	/**
	 * sfl_message_contact_overlay_bg at 0x7f0200ee is directly below the navigation run, which
	 * starts at 0x7f0200ef.
	 */
	public static final int sfl_message_contact_overlay_bg=0x7f0200ee;

	/**
	 * The navigation icons come in five sets of three and fill 0x7f0200ef to 0x7f0200fd in
	 * declaration order, the only long run here where source order matches value order.
	 */
	public static final int sfl_navigation_icon_back=0x7f0200ef;
	public static final int sfl_navigation_icon_back_bg=0x7f0200f0;
	public static final int sfl_navigation_icon_back_pressed=0x7f0200f1;
	public static final int sfl_navigation_icon_blackliset=0x7f0200f2;
	public static final int sfl_navigation_icon_blackliset_pressed=0x7f0200f3;
	public static final int sfl_navigation_icon_blacklist_bg=0x7f0200f4;
	public static final int sfl_navigation_icon_edit=0x7f0200f5;
	public static final int sfl_navigation_icon_edit_bg=0x7f0200f6;
	public static final int sfl_navigation_icon_edit_pressed=0x7f0200f7;
	public static final int sfl_navigation_icon_mark=0x7f0200f8;
	public static final int sfl_navigation_icon_mark_bg=0x7f0200f9;
	public static final int sfl_navigation_icon_mark_pressed=0x7f0200fa;
	public static final int sfl_navigation_icon_more=0x7f0200fb;
	public static final int sfl_navigation_icon_more_bg=0x7f0200fc;
	public static final int sfl_navigation_icon_more_pressed=0x7f0200fd;
}
