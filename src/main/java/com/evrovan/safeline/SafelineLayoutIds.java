/*
 * Holds named int constants under the prefix 0x7f03, each value used once, from 0x7f03001c to
 * 0x7f03005e. They are compile-time constants, so Java inlines them wherever they are used and
 * they may appear as switch case labels; a changed value needs the using classes rebuilt.
 */
package com.evrovan.safeline;

public final class SafelineLayoutIds {

	
	/**
	 * Declaration order is unrelated to value: sfl_call_record_list_item is 0x7f030039, while the
	 * next field is 0x7f03003e.
	 */
	public static final int sfl_call_record_list_item=0x7f030039;
	
	public static final int sfl_dialog_confirm_layout=0x7f03003e;
	public static final int sfl_loading_content_view=0x7f030040;
	
	/**
	 * The navigation layouts take 0x7f03004a to 0x7f03004f, with sfl_sle_viewpager_navigition at
	 * 0x7f030059 placed among them in the source.
	 */
	public static final int sfl_sle_viewpager_navigition=0x7f030059;
	public static final int sfl_navigation_userinfo_edit_view=0x7f03004f;
	public static final int sfl_navigation_edit_view=0x7f03004b;
	public static final int sfl_navigation_feedback_view=0x7f03004c;
	public static final int sfl_navigation_blacklist_view = 0x7f03004a;
	public static final int sfl_navigation_mark_view=0x7f03004d;
	public static final int sfl_navigation_select_bar_view=0x7f03004e;

    /**
     * This block mixes values from 0x7f03002f to 0x7f03005e; check the whole class before adding
     * an entry, since a reused value would make two names compare equal.
     */
    public static final int sfl_main_tab_button_layout = 0x7f030042;
    public static final int sfl_notify_appupdate_layout=0x7f030050;
    public static final int sfl_setting_call_activity_layout=0x7f030055;
    public static final int sfl_switch_layout=0x7f03005e;
    public static final int sfl_operator_dialog_layout=0x7f030053;
    public static final int sfl_sledog_webview_layout=0x7f03005b;
    public static final int sfl_operator_dialog_item_view=0x7f030052;
    public static final int sfl_setting_activity_layout=0x7f030054;
    public static final int sfl_mini_mark_main_page=0x7f030047;
    public static final int sfl_mini_mark_main_page_item=0x7f030048;
    public static final int sfl_setting_notification_reminder_activity_layout=0x7f030058;
    public static final int sfl_missed_call_notify_layout=0x7f030049;
    public static final int sfl_block_call_notify_layout=0x7f03002f;
    public static final int sfl_sledog_activity_dialog_layout=0x7f03005a;
    public static final int sfl_ok_bar_view=0x7f030051;
    public static final int sfl_delete_bar_view=0x7f03003d;
    public static final int sfl_call_blocker_layout = 0x7f030033;
	
	/**
	 * The add black layouts take 0x7f030025 to 0x7f030027, while the setting layouts are spread
	 * over 0x7f030054 to 0x7f030058 in several blocks.
	 */
	public static final int sfl_setting_item_layout=0x7f030057;
	public static final int sfl_add_black_menu_layout=0x7f030027;
	public static final int sfl_add_black_call_record_layout=0x7f030025;
	public static final int sfl_add_black_contact_list_layout=0x7f030026;
	public static final int sfl_black_contact_item = 0x7f03002a;
	public static final int sfl_setting_feedback_activity_layout=0x7f030056;

	public static final int sfl_add_blacklist_by_contact_list_header=0x7f030028;
	public static final int sfl_black_contact_match_item=0x7f03002b;
	public static final int sfl_bug_report_view=0x7f030032;

	/**
	 * sfl_call_record_detail_item (0x7f030035) and sfl_call_info_item_layout (0x7f030034) sit just
	 * below the call record layouts, which use 0x7f030036 to 0x7f030039.
	 */
	public static final int sfl_call_record_detail_item=0x7f030035;
	public static final int sfl_call_info_item_layout = 0x7f030034;

	public static final int sfl_call_record_layout=0x7f030038;
	public static final int sfl_call_record_detail_list=0x7f030037;
	public static final int sfl_manual_dailog_list_item=0x7f030045;

	public static final int sfl_loading_or_empty_tip=0x7f030041;
	public static final int sfl_call_record_detail_layout=0x7f030036;
	
	public static final int sfl_manual_dailog_layout=0x7f030044;
	public static final int sfl_blocklist_call_layout=0x7f030031;

	public static final int sfl_blacklist_layout=0x7f03002d;
	public static final int sfl_add_bar_view=0x7f030024;	
	public static final int sfl_message_contact_overlay=0x7f030046;
	
	public static final int sfl_block_call_item_view=0x7f03002e;
	public static final int sfl_main_tabactivity_layout=0x7f030043;

	public static final int sfl_account_center_layout=0x7f03001d;
	public static final int sfl_block_rules_layout=0x7f030030;
	public static final int sfl_call_show_layout=0x7f03003a;
	
	/**
	 * The account layouts, 0x7f03001d to 0x7f030022, are split between this block and the one
	 * below.
	 */
	public static final int sfl_city_header=0x7f03003b;
	public static final int sfl_account_edit_layout=0x7f03001f;
	public static final int sfl_account_edit_crop_activity=0x7f03001e;
	//账号区域
	public static final int sfl_account_region_item=0x7f030021;
	
	public static final int sfl_blacklist_item_view=0x7f03002c;
	
	/**
	 * sfl_hmt_radio_view is 0x7f03003f, between sfl_dialog_confirm_layout (0x7f03003e) and
	 * sfl_loading_content_view (0x7f030040).
	 */
	public static final int sfl_hmt_radio_view=0x7f03003f;
	
	public static final int sfl_confirm_dialog_layout=0x7f03003c;
	/**
	 * sfl_about_layout holds the lowest value in the class, 0x7f03001c.
	 */
	public static final int sfl_about_layout=0x7f03001c;
	public static final int sfl_account_region_layout=0x7f030022;
	public static final int sfl_add_phone_number_layout=0x7f030029;
	public static final int sfl_account_login_layout=0x7f030020;
	public static final int sfl_activity_main=0x7f030023;
	
	/**
	 * The last two fields take 0x7f03005c and 0x7f03005d, just below sfl_switch_layout at
	 * 0x7f03005e, the highest value here.
	 */
	public static final int sfl_slg_viewpager_layout=0x7f03005c;
	public static final int sfl_slg_widget_edittext_layout=0x7f03005d;
}
