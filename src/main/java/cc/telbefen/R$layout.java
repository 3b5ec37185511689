package cc.telbefen;

/**
 * Each constant is an Android resource ID for a layout, in the form 0xPPTTEEEE: package byte 0x7f
 * for the app's own resources, type byte 0x03 for layouts here, and a 16-bit entry index.
 * Inflation finds layouts by this number, so every value must agree with the packaged resource
 * table or a different layout, or a Resources$NotFoundException, results.
 */
public final class R$layout {
    /**
     * These are static final int fields with constant initializers, so Java inlines their values
     * into each class that reads them at compile time; changing a value without recompiling those
     * classes leaves them holding the old number.
     */
    public static final int activity_float_window=0x7f030001;
    /**
     * Entry indices come from the resource table rather than from source order: entry 0 is listed
     * after entry 1, so keep each value exactly as given instead of renumbering by position.
     */
    public static final int activity_flash_light=0x7f030000;
    public static final int activity_setting=0x7f030002;
    public static final int activity_setting_customize_tray=0x7f030003;
    public static final int activity_setting_no_disturbing=0x7f030004;
    public static final int activity_setting_notification=0x7f030005;
    public static final int activity_splash=0x7f030006;
    public static final int activity_trigger_area=0x7f030007;
    public static final int griditem_grid_chooser=0x7f030008;
    /**
     * Worked split of one ID: 0x7f030009 gives package 0x7f, type 0x03, entry 0x0009, the tenth
     * layout.
     */
    public static final int layout_base=0x7f030009;
    public static final int layout_choose_top_contact=0x7f03000a;
    public static final int layout_choose_top_contact_list_item=0x7f03000b;
    public static final int layout_choose_top_contact_list_item_header=0x7f03000c;
    public static final int layout_choose_top_contact_no_contacts=0x7f03000d;
    public static final int layout_choose_top_contact_search_result_item=0x7f03000e;
    public static final int layout_choose_top_contact_title_bar=0x7f03000f;
    public static final int layout_chooser_dialog=0x7f030010;
    public static final int layout_five_stars_rating_dialog=0x7f030011;
    public static final int layout_grid_chooser_view=0x7f030012;
    public static final int layout_guidance_dialog=0x7f030013;
    public static final int layout_guidance_enable_notification=0x7f030014;
    public static final int layout_guidance_list_item=0x7f030015;
    public static final int layout_indicator_item=0x7f030016;
    public static final int layout_multinumber_chooser_dialog=0x7f030017;
    public static final int layout_multinumber_chooser_dialog_listview_item=0x7f030018;
    public static final int layout_titlebar=0x7f030019;
    public static final int layout_version_updating_dialog=0x7f03001a;
    public static final int pager_item_splash=0x7f03001b;
    public static final int sfl_about_layout=0x7f03001c;
    public static final int sfl_account_center_layout=0x7f03001d;
    public static final int sfl_account_edit_crop_activity=0x7f03001e;
    public static final int sfl_account_edit_layout=0x7f03001f;
    public static final int sfl_account_login_layout=0x7f030020;
    public static final int sfl_account_region_item=0x7f030021;
    public static final int sfl_account_region_layout=0x7f030022;
    public static final int sfl_activity_main=0x7f030023;
    public static final int sfl_add_bar_view=0x7f030024;
    public static final int sfl_add_black_call_record_layout=0x7f030025;
    public static final int sfl_add_black_contact_list_layout=0x7f030026;
    public static final int sfl_add_black_menu_layout=0x7f030027;
    public static final int sfl_add_blacklist_by_contact_list_header=0x7f030028;
    public static final int sfl_add_phone_number_layout=0x7f030029;
    public static final int sfl_black_contact_item=0x7f03002a;
    public static final int sfl_black_contact_match_item=0x7f03002b;
    public static final int sfl_blacklist_item_view=0x7f03002c;
    public static final int sfl_blacklist_layout=0x7f03002d;
    public static final int sfl_block_call_item_view=0x7f03002e;
    public static final int sfl_block_call_notify_layout=0x7f03002f;
    public static final int sfl_block_rules_layout=0x7f030030;
    public static final int sfl_blocklist_call_layout=0x7f030031;
    public static final int sfl_bug_report_view=0x7f030032;
    public static final int sfl_call_blocker_layout=0x7f030033;
    public static final int sfl_call_info_item_layout=0x7f030034;
    public static final int sfl_call_record_detail_item=0x7f030035;
    public static final int sfl_call_record_detail_layout=0x7f030036;
    public static final int sfl_call_record_detail_list=0x7f030037;
    public static final int sfl_call_record_layout=0x7f030038;
    public static final int sfl_call_record_list_item=0x7f030039;
    public static final int sfl_call_show_layout=0x7f03003a;
    public static final int sfl_city_header=0x7f03003b;
    public static final int sfl_confirm_dialog_layout=0x7f03003c;
    public static final int sfl_delete_bar_view=0x7f03003d;
    public static final int sfl_dialog_confirm_layout=0x7f03003e;
    public static final int sfl_hmt_radio_view=0x7f03003f;
    public static final int sfl_loading_content_view=0x7f030040;
    public static final int sfl_loading_or_empty_tip=0x7f030041;
    public static final int sfl_main_tab_button_layout=0x7f030042;
    public static final int sfl_main_tabactivity_layout=0x7f030043;
    public static final int sfl_manual_dailog_layout=0x7f030044;
    public static final int sfl_manual_dailog_list_item=0x7f030045;
    public static final int sfl_message_contact_overlay=0x7f030046;
    public static final int sfl_mini_mark_main_page=0x7f030047;
    public static final int sfl_mini_mark_main_page_item=0x7f030048;
    public static final int sfl_missed_call_notify_layout=0x7f030049;
    public static final int sfl_navigation_blacklist_view=0x7f03004a;
    public static final int sfl_navigation_edit_view=0x7f03004b;
    public static final int sfl_navigation_feedback_view=0x7f03004c;
    public static final int sfl_navigation_mark_view=0x7f03004d;
    public static final int sfl_navigation_select_bar_view=0x7f03004e;
    public static final int sfl_navigation_userinfo_edit_view=0x7f03004f;
    public static final int sfl_notify_appupdate_layout=0x7f030050;
    public static final int sfl_ok_bar_view=0x7f030051;
    public static final int sfl_operator_dialog_item_view=0x7f030052;
    public static final int sfl_operator_dialog_layout=0x7f030053;
    public static final int sfl_setting_activity_layout=0x7f030054;
    public static final int sfl_setting_call_activity_layout=0x7f030055;
    public static final int sfl_setting_feedback_activity_layout=0x7f030056;
    public static final int sfl_setting_item_layout=0x7f030057;
    public static final int sfl_setting_notification_reminder_activity_layout=0x7f030058;
    public static final int sfl_sle_viewpager_navigition=0x7f030059;
    public static final int sfl_sledog_activity_dialog_layout=0x7f03005a;
    public static final int sfl_sledog_webview_layout=0x7f03005b;
    public static final int sfl_slg_viewpager_layout=0x7f03005c;
    public static final int sfl_slg_widget_edittext_layout=0x7f03005d;
    /**
     * Entries run without gaps from 0x0000 to 0x005e, so this type holds 95 layouts.
     */
    public static final int sfl_switch_layout=0x7f03005e;
}
