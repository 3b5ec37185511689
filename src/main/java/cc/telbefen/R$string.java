package cc.telbefen;

/**
 * Android string resource identifiers. Each field is a static final int with a constant
 * initializer, so javac copies the value into every class that reads it. A changed number here
 * reaches only callers recompiled against this class. Callers built earlier keep the old
 * identifier and may resolve a different string.
 */
public final class R$string {
	/**
	 * Each identifier packs the package id into the top byte, the type id into the next byte and
	 * the entry index into the low 16 bits. 2131362024 is 0x7F0A00E8, which is entry 232 of the
	 * same type as every other field here. The non-prefixed block starts at this value, one above
	 * the last sfl_ value of 2131362023, and runs up to 2131362150.
	 */
	public static final int app_name = 2131362024;
	public static final int hello_world = 2131362025;
	public static final int action_settings = 2131362026;

	public static final int tray_name_recently = 2131362027;
	public static final int tray_name_mostly = 2131362028;
	public static final int tray_name_tools = 2131362029;
	public static final int tray_name_customize = 2131362030;
	public static final int tray_name_contact = 2131362031;
	/**
	 * Declaration order does not follow numeric order. For example, confirm (2131362032) is
	 * declared after finish (2131362039). Lookups use only the value, so moving lines changes
	 * nothing, but editing a number retargets the name.
	 */
	public static final int ok = 2131362033;
	public static final int cancel = 2131362034;
	public static final int finish = 2131362039;
	public static final int confirm = 2131362032;
	public static final int remind_me_later = 2131362035;
	public static final int none = 2131362036;
	public static final int button_on = 2131362037;
	public static final int button_off = 2131362038;
	public static final int feedback_address = 2131362040;
	public static final int feedback_subject = 2131362041;
	/**
	 * The six size-unit names hold consecutive values from 2131362042 to 2131362047, in the same
	 * order as declared.
	 */
	public static final int byteShort = 2131362042;
	public static final int kilobyteShort = 2131362043;
	public static final int megabyteShort = 2131362044;
	public static final int gigabyteShort = 2131362045;
	public static final int terabyteShort = 2131362046;
	public static final int petabyteShort = 2131362047;
	public static final int clean_file_size_suffix = 2131362048;
	/**
	 * The off template is one below the on template: 2131362049 and 2131362050.
	 */
	public static final int float_toast_template_off = 2131362049;
	public static final int float_toast_template_on = 2131362050;
	public static final int float_window_airplane = 2131362051;
	public static final int float_window_mobile_data = 2131362052;
	public static final int float_window_wifi = 2131362053;
	public static final int float_window_flashlight = 2131362054;
	public static final int float_window_brightness = 2131362055;
	public static final int float_window_sound = 2131362056;
	public static final int float_window_vibrate = 2131362057;
	public static final int float_window_silent = 2131362058;
	public static final int float_window_bluetooth = 2131362059;
	public static final int float_window_camera = 2131362060;
	public static final int float_window_safeline = 2131362061;
	public static final int float_window_rotate = 2131362062;
	public static final int float_window_gps = 2131362063;
	public static final int float_window_home = 2131362064;
	public static final int float_window_homepage = 2131362065;
	public static final int float_window_setting = 2131362066;
	public static final int float_window_clean = 2131362067;
	/**
	 * The two brightness templates (2131362068, 2131362069) come right after float_window_clean.
	 * float_button_text (2131362072) is declared ahead of 2131362070 and 2131362071, but its value
	 * is higher than theirs.
	 */
	public static final int float_toast_template_brightness_r2 = 2131362068;
	public static final int float_toast_template_brightness_auto = 2131362069;
	public static final int float_button_text = 2131362072;
	public static final int float_toast_opening_tool = 2131362070;
	public static final int float_toast_closing_tool = 2131362071;
	public static final int accessibility_service_description = 2131362073;
	public static final int rate_us_5_stars_title = 2131362074;
	public static final int rate_us_5_stars_content = 2131362075;
	public static final int setting_title_telbefen_enable = 2131362076;
	public static final int setting_title_showtype = 2131362077;
	public static final int setting_title_trigger_area = 2131362078;
	public static final int setting_title_notification = 2131362079;
	public static final int setting_title_notification_access_enable = 2131362080;
	public static final int setting_title_customize_tray = 2131362081;
	public static final int setting_title_initial_setting = 2131362082;
	public static final int setting_title_share = 2131362083;
	public static final int setting_title_rating = 2131362084;
	public static final int setting_title_feedback = 2131362085;
	public static final int setting_title_version_updates = 2131362086;
	public static final int setting_group_preference = 2131362087;
	public static final int setting_group_advanced = 2131362088;
	public static final int setting_group_others = 2131362089;
	public static final int setting_showtype_only_launch = 2131362090;
	public static final int setting_showtype_Launch_and_not_fullscreen_apps = 2131362091;
	public static final int setting_showtype_Launch_and_all_apps = 2131362092;
	public static final int setting_bottom_left = 2131362093;
	public static final int setting_bottom_right = 2131362094;
	public static final int setting_middle_left = 2131362095;
	public static final int setting_middle_right = 2131362096;
	public static final int setting_trigger_area_adjustment = 2131362097;
	/**
	 * Field names are the identifiers Java code refers to, so spellings such as this one stay as
	 * they stand.
	 */
	public static final int setting_notification_seleted = 2131362098;
	public static final int setting_notification_access_note = 2131362099;
	public static final int setting_customize_tray_enable = 2131362100;
	public static final int setting_customize_tray_custom_name = 2131362101;
	public static final int setting_share_chooser = 2131362102;
	public static final int setting_email_chooser = 2131362103;
	public static final int setting_share_content = 2131362104;
	public static final int setting_current_version = 2131362105;
	public static final int toast_select_limit = 2131362106;
	public static final int toast_trigger_area_setting = 2131362107;
	public static final int toast_customize_name_limit_note = 2131362108;
	public static final int toast_customize_name_cannot_empty = 2131362109;
	public static final int grid_chooser_view_edit_bt_text = 2131362110;
	public static final int grid_chooser_view_title_no_disturbing = 2131362111;
	public static final int grid_chooser_view_title_notification = 2131362112;
	public static final int grid_chooser_view_title_customize_tray = 2131362113;
	public static final int grid_chooser_dialog_title = 2131362114;
	public static final int grid_chooser_toast_cannot_chooser_more = 2131362115;
	public static final int allow_options = 2131362116;
	public static final int allow_options_send_msg = 2131362117;
	/**
	 * Both guidance_enable_notificaiton names keep their spelling, because every Java reference
	 * uses it exactly.
	 */
	public static final int guidance_enable_notificaiton_title = 2131362118;
	public static final int guidance_enable_notificaiton_content = 2131362119;
	public static final int guidance_enable_accessibility_title = 2131362120;
	public static final int guidance_enable_accessibility_content = 2131362121;
	public static final int guidance_shortcut_name = 2131362122;
	/**
	 * version_update_shortcut_name (2131362123) sits numerically between guidance_shortcut_name
	 * (2131362122) and this field (2131362124), even though it is declared after both.
	 */
	public static final int guidance_title_auto_start = 2131362124;
	public static final int guidance_description_auto_start = 2131362125;
	public static final int version_update_shortcut_name = 2131362123;
	public static final int guidance_title_floated_window = 2131362126;
	public static final int guidance_description_floated_window = 2131362127;
	public static final int guidance_dialog_description = 2131362128;
	public static final int guidance_dialog_enable_telbefen = 2131362129;
	public static final int tools_memory_clean_result = 2131362130;
	public static final int version_update_dialog_checking = 2131362131;
	public static final int version_update_dialog_latest_version = 2131362132;
	public static final int version_update_dialog_have_new_version = 2131362133;
	public static final int version_update_dialog_error = 2131362134;
	public static final int floated_window_guidance_not_support_msg = 2131362135;
	public static final int auto_run_guidance_not_support_msg = 2131362136;
	public static final int splash_1_title_text = 2131362137;
	public static final int splash_1_description_text = 2131362138;
	public static final int splash_2_title_text = 2131362139;
	public static final int splash_2_description_text = 2131362140;
	public static final int select_top_contact = 2131362141;
	public static final int select_top_contact_ok = 2131362142;
	public static final int select_top_contact_cancel = 2131362143;
	/**
	 * The value of this field (2131362145) is one above select_top_contact_search_hint on the next
	 * line (2131362144).
	 */
	public static final int select_top_contact_no_more_than_nine = 2131362145;
	public static final int select_top_contact_search_hint = 2131362144;
	public static final int no_number_found = 2131362146;
	public static final int choose_number = 2131362147;
	public static final int number_changed_toast_text = 2131362148;
	/**
	 * The last two fields swap numeric order: 2131362150 is declared before 2131362149. The
	 * largest value in the class is 2131362150, or 0x7F0A0166, which is entry 358.
	 */
	public static final int toast_choose_at_least_one_panel = 2131362150;
	public static final int select_top_contact_no_contacts = 2131362149;
	/**
	 * The sfl_ block spans 2131361792 to 2131362023. The lower bound is 0x7F0A0000, entry 0, which
	 * is the lowest value in this class. That gives 2131362023 - 2131361792 + 1 = 232 entries,
	 * matching the 232 sfl_ fields declared from here on. The non-prefixed block takes the 127
	 * values above it, for 359 fields in all.
	 */
	public static final int sfl_app_name = 2131361792;
	public static final int sfl_action_usercenter = 2131361793;
	public static final int sfl_action_settings = 2131361794;
	public static final int sfl_action_feedback = 2131361795;
	public static final int sfl_action_feedback_send = 2131361796;
	public static final int sfl_loading = 2131361797;
	public static final int sfl_ok = 2131361798;
	public static final int sfl_main_tab_btn_text_1 = 2131361799;
	public static final int sfl_main_tab_btn_text_2 = 2131361800;
	public static final int sfl_cancel = 2131361801;
	public static final int sfl_remove = 2131361802;
	public static final int sfl_select_all = 2131361803;
	public static final int sfl_unselect_all = 2131361804;
	public static final int sfl_finish = 2131361805;
	public static final int sfl_save = 2131361806;
	public static final int sfl_delete = 2131361807;
	public static final int sfl_add = 2131361808;
	/**
	 * sfl_clear (2131361810) is declared before sfl_a_sound (2131361809), although its value is
	 * one higher.
	 */
	public static final int sfl_clear = 2131361810;
	public static final int sfl_a_sound = 2131361809;
	public static final int sfl_time_format_week_day_month_year_time = 2131361811;
	public static final int sfl_time_format_secs = 2131361812;
	public static final int sfl_time_format_mins = 2131361813;
	public static final int sfl_time_format_hours = 2131361814;
	public static final int sfl_time_format_days = 2131361815;
	public static final int sfl_time_format_years = 2131361816;
	public static final int sfl_error_network_disconnect = 2131361817;
	public static final int sfl_intercept_call = 2131361818;
	public static final int sfl_intercept_call_empty_tip = 2131361819;
	public static final int sfl_delete_data_tip = 2131361820;
	/**
	 * The white and black list names are interleaved by value with neighbouring fields. For
	 * example, sfl_no_record is 2131361824 and sfl_unknow_number is 2131361826, so nothing can be
	 * assumed from declaration position.
	 */
	public static final int sfl_add_white_list = 2131361822;
	public static final int sfl_white_list = 2131361821;
	public static final int sfl_whitelist_empty_tip = 2131361823;
	public static final int sfl_add_black_list = 2131361830;
	public static final int sfl_black_list = 2131361825;
	public static final int sfl_blacklist_empty_tip = 2131361829;
	public static final int sfl_no_record = 2131361824;
	public static final int sfl_unknow_number = 2131361826;
	/**
	 * sfl_block_non_white (2131361854) is declared here, but its value sits among the block-rule
	 * entries further down, just before sfl_block_non_white_tip (2131361855).
	 */
	public static final int sfl_block_non_white = 2131361854;
	public static final int sfl_non_white = 2131361827;
	public static final int sfl_conceal_number = 2131361828;
	public static final int sfl_add_phone_number = 2131361831;
	public static final int sfl_add_phone_number_tip = 2131361832;
	public static final int sfl_add_prefix = 2131361833;
	public static final int sfl_add_call_record = 2131361834;
	public static final int sfl_add_contacts = 2131361835;
	public static final int sfl_enter_number = 2131361836;
	public static final int sfl_enter_begin_number = 2131361837;
	public static final int sfl_block_call = 2131361838;
	public static final int sfl_white_call = 2131361839;
	public static final int sfl_input_phone_empty = 2131361840;
	public static final int sfl_add_contacts_no_searchresult = 2131361841;
	public static final int sfl_city_header = 2131361843;
	public static final int sfl_contacts = 2131361842;
	public static final int sfl_add_contacts_to_black_list = 2131361844;
	public static final int sfl_add_contacts_to_white_list = 2131361845;
	public static final int sfl_add_waiting = 2131361846;
	public static final int sfl_empty_contact_tip = 2131361847;
	public static final int sfl_add_contacts_to_black_list_search_hint = 2131361848;
	public static final int sfl_block_rules = 2131361849;
	public static final int sfl_block_list_only = 2131361850;
	public static final int sfl_block_list_only_tip = 2131361851;
	public static final int sfl_block_unknown_number_only = 2131361852;
	public static final int sfl_block_unknown_number_only_tip = 2131361853;
	public static final int sfl_block_non_white_tip = 2131361855;
	/**
	 * In the callblocker group, values are declared out of order. The setting title is 2131361857
	 * and the blocked-calls entry is 2131361856.
	 */
	public static final int sfl_callblocker_setting_title_block = 2131361857;
	public static final int sfl_callblocker_blocked_calls = 2131361856;
	public static final int sfl_callblocker_block_record = 2131361860;
	public static final int sfl_callblocker_block_record_desc = 2131361861;
	public static final int sfl_callblocker_block_rules_blacklistonly = 2131361859;
	public static final int sfl_callblocker_block_rules = 2131361858;
	public static final int sfl_callblocker_blacklist_whitelist = 2131361864;
	public static final int sfl_callblocker_blacklist_number = 2131361865;
	public static final int sfl_callblocker_blacklist_number_desc = 2131361866;
	public static final int sfl_callblocker_blacklist_numbers_desc = 2131361867;
	public static final int sfl_callblocker_blacklist_nonumber_desc = 2131361868;
	public static final int sfl_callblocker_hidden_number = 2131361862;
	public static final int sfl_callblocker_conceal_number_desc = 2131361863;
	public static final int sfl_callblocker_whitelist_number = 2131361869;
	public static final int sfl_callblocker_whitelist_number_desc = 2131361870;
	public static final int sfl_callblocker_whitelist_numbers_desc = 2131361871;
	public static final int sfl_callblocker_whitelist_nonumber_desc = 2131361872;
	public static final int sfl_callblocker_setting_title_other = 2131361873;
	public static final int sfl_callblocker_ignore_call = 2131361874;
	public static final int sfl_callblocker_ignore_call_busy = 2131361875;
	public static final int sfl_callblocker_block_notifi_reminder = 2131361876;
	public static final int sfl_call_show_tag_bypeople = 2131361879;
	public static final int sfl_call_show_tag_bypeople_count = 2131361880;
	public static final int sfl_callrecord_detail_tag_byself = 2131361877;
	public static final int sfl_callrecord_detail_tag_bypeople = 2131361878;
	public static final int sfl_callrecord_detail_misscall = 2131361882;
	public static final int sfl_callrecord_detail_unconnect = 2131361881;
	public static final int sfl_callrecord_detail_norecord = 2131361883;
	/**
	 * The field keeps the callrecoid spelling. Its value (2131361889) is above the five
	 * callrecord_detail_oper fields that follow (2131361884 to 2131361888).
	 */
	public static final int sfl_callrecoid_detail_oper_addblacklistsuc = 2131361889;
	public static final int sfl_callrecord_detail_oper_copysuc = 2131361884;
	public static final int sfl_callrecord_detail_oper_deletecontactsuc = 2131361885;
	public static final int sfl_callrecord_detail_oper_deletecontacterr = 2131361886;
	public static final int sfl_callrecord_detail_oper_clearrecordsuc = 2131361887;
	public static final int sfl_callrecord_detail_oper_clearrecorderr = 2131361888;
	public static final int sfl_call_blocked_by_safeline = 2131361890;
	public static final int sfl_one_missed_call = 2131361891;
	public static final int sfl_navigation_menu_blacklist = 2131361892;
	public static final int sfl_navigation_menu_mark = 2131361893;
	public static final int sfl_navigation_menu_more = 2131361894;
	public static final int sfl_navigation_menu_share = 2131361895;
	public static final int sfl_navigation_menu_edit = 2131361896;
	public static final int sfl_navigation_menu_add_exist_contact = 2131361897;
	public static final int sfl_navigation_menu_add_new_contact = 2131361898;
	public static final int sfl_navigation_menu_copy = 2131361899;
	public static final int sfl_navigation_menu_delete = 2131361900;
	public static final int sfl_navigation_menu_clearcallrecord = 2131361901;
	public static final int sfl_callrecord_detail_details = 2131361902;
	public static final int sfl_callrecord_detail_callrecord = 2131361903;
	public static final int sfl_callrecord_detail_remove_record_title = 2131361904;
	public static final int sfl_callrecord_add_blacklist_tips = 2131361905;
	public static final int sfl_callrecord_deltete_tips = 2131361906;
	public static final int sfl_callrecord_clearrecord_tips = 2131361907;
	/**
	 * sfl_call_settings (2131361913) and sfl_settings (2131361908) are separate entries with
	 * different values. So are sfl_setting_callsettings (2131361909) and
	 * sfl_call_setting_tagbox_title (2131361914).
	 */
	public static final int sfl_call_settings = 2131361913;
	public static final int sfl_settings = 2131361908;
	public static final int sfl_setting_systemnotification = 2131361910;
	public static final int sfl_setting_about = 2131361912;
	public static final int sfl_setting_comments = 2131361911;
	public static final int sfl_setting_callsettings = 2131361909;
	/**
	 * The three notification display fields (2131361917 to 2131361919) lie after the call_setting
	 * values 2131361914 to 2131361916, although they are declared before them.
	 */
	public static final int sfl_setting_notification_dispalay_all = 2131361917;
	public static final int sfl_setting_notification_dispalay_noblacklist = 2131361918;
	public static final int sfl_setting_notification_dispalay_concealnumber = 2131361919;
	public static final int sfl_call_setting_tagbox_title = 2131361914;
	public static final int sfl_call_setting_tagbox_stranger_calls_tags = 2131361915;
	public static final int sfl_call_setting_popup_identity_dialog = 2131361916;
	/**
	 * sfl_setting_abount (2131361920) is a separate entry from sfl_setting_about (2131361912).
	 * Each name resolves only to its own value.
	 */
	public static final int sfl_setting_abount = 2131361920;
	public static final int sfl_setting_abount_function_introduction = 2131361921;
	public static final int sfl_setting_abount_user_terms = 2131361922;
	public static final int sfl_setting_abount_upgrade = 2131361923;
	public static final int sfl_setting_abount_upgrade_newest = 2131361924;
	public static final int sfl_setting_abount_right_reserved = 2131361925;
	public static final int sfl_setting_abount_version = 2131361926;
	public static final int sfl_setting_appupdate_manual_dialog_update = 2131361927;
	public static final int sfl_setting_appupdate_manual_dialog_cancel = 2131361928;
	public static final int sfl_setting_appupdate_manual_errnet = 2131361929;
	public static final int sfl_setting_appupdate_manual_wdtitle = 2131361930;
	public static final int sfl_setting_appupdate_manual_errsrv = 2131361931;
	public static final int sfl_setting_appupdate_manual_errlatest = 2131361932;
	public static final int sfl_setting_appupdate_auto_findnew = 2131361933;
	public static final int sfl_setting_appupdate_auto_findnew_download = 2131361934;
	public static final int sfl_setting_appupdate_auto_findnew_update = 2131361935;
	public static final int sfl_setting_appupdate_auto_findnew_later = 2131361936;
	public static final int sfl_setting_appupdate_manual_findnew = 2131361937;
	public static final int sfl_setting_appupdate_manual_findnew_download = 2131361938;
	public static final int sfl_setting_appupdate_manual_findnew_update = 2131361939;
	public static final int sfl_setting_appupdate_manual_findnew_later = 2131361940;
	public static final int sfl_setting_appupdate_updatets = 2131361941;
	public static final int sfl_setting_appupdate_size = 2131361942;
	public static final int sfl_appupdate_manual_dialog_title = 2131361943;
	public static final int sfl_appupdate_manual_dialog_desc = 2131361944;
	public static final int sfl_setting_feedback_title = 2131361945;
	public static final int sfl_setting_feedback_comments = 2131361946;
	public static final int sfl_setting_feedback_content_empty = 2131361947;
	public static final int sfl_setting_feedback_send_wait = 2131361948;
	public static final int sfl_setting_feedback_send_err = 2131361949;
	public static final int sfl_setting_feedback_send_suc = 2131361950;
	/**
	 * Taxi (2131361955) is declared before delivery (2131361954), although its value is the higher
	 * one.
	 */
	public static final int sfl_mini_mark_tag_telemarketing = 2131361951;
	public static final int sfl_mini_mark_tag_fraud = 2131361952;
	public static final int sfl_mini_mark_tag_middleman = 2131361953;
	public static final int sfl_mini_mark_tag_taxi = 2131361955;
	public static final int sfl_mini_mark_tag_delivery = 2131361954;
	public static final int sfl_mini_mark_tag_other = 2131361956;
	public static final int sfl_mini_mark_delete_tag = 2131361957;
	public static final int sfl_mini_mark_title_mark_as = 2131361958;
	public static final int sfl_mini_mark_title_mark_suc = 2131361959;
	public static final int sfl_mini_mark_title_mark_delete = 2131361960;
	public static final int sfl_mini_mark_toast_suc_desc = 2131361961;
	public static final int sfl_mini_mark_onmark_wait = 2131361962;
	public static final int sfl_mini_mark_onmark_marked = 2131361963;
	public static final int sfl_mini_mark_onmark_change = 2131361964;
	public static final int sfl_mini_mark_onmark_marking = 2131361965;
	public static final int sfl_mini_mark_onmark_savetag = 2131361966;
	public static final int sfl_mini_mark_addtag_edittext = 2131361967;
	public static final int sfl_mini_mark_addtag_complete = 2131361968;
	public static final int sfl_mini_mark_addtag_empty = 2131361969;
	public static final int sfl_mini_mark_cancel_tag = 2131361970;
	public static final int sfl_mini_mark_cancel_tag_suc = 2131361971;
	public static final int sfl_mini_mark_cancel_tag_err_net = 2131361972;
	public static final int sfl_mini_mark_cancel_tag_err = 2131361973;
	/**
	 * The account center fields start at 2131362000 with the phone hint. The region hint, declared
	 * first, is 2131362001.
	 */
	public static final int sfl_account_center_region_hint = 2131362001;
	public static final int sfl_account_center_phone_hint = 2131362000;
	public static final int sfl_account_center_email_hint = 2131362002;
	public static final int sfl_account_center_exit_account_msg = 2131362003;
	public static final int sfl_account_center_exit_account_ok = 2131362004;
	public static final int sfl_account_edit_pic_title = 2131362005;
	public static final int sfl_account_edit_nickname_title = 2131362006;
	public static final int sfl_account_edit_nickname_edit_empty = 2131362007;
	public static final int sfl_account_edit_exit = 2131362008;
	public static final int sfl_account_edit_actiontitle = 2131362009;
	public static final int sfl_account_edit_croptitle = 2131362010;
	public static final int sfl_account_edit_crop_saveing = 2131362011;
	public static final int sfl_account_edit_crop_wait = 2131362012;
	public static final int sfl_account_edit_choose_image_title = 2131362013;
	public static final int sfl_account_edit_choose_image_photo = 2131362014;
	public static final int sfl_account_edit_choose_image_gallery = 2131362015;
	public static final int sfl_account_edit_upload_info = 2131362016;
	public static final int sfl_account_edit_nickname_empty = 2131362017;
	public static final int sfl_account_edit_email_invalid = 2131362018;
	public static final int sfl_account_edit_up_error = 2131362019;
	public static final int sfl_pop_access_dialog_title = 2131362020;
	public static final int sfl_pop_access_dialog_msg = 2131362021;
	public static final int sfl_pop_access_dialog_skip = 2131362022;
	public static final int sfl_pop_access_dialog_allow = 2131362023;
	/**
	 * This field is declared late, but its value (2131361974) falls between the last mini_mark
	 * field (2131361973) and the first account_register field (2131361975).
	 */
	public static final int sfl_empty_call_record = 2131361974;
	public static final int sfl_account_register_big_title = 2131361975;
	public static final int sfl_account_register_choose_country = 2131361976;
	public static final int sfl_account_register_verfication_tips = 2131361977;
	public static final int sfl_account_register_voiceverify_tips = 2131361978;
	public static final int sfl_account_register_number_hit = 2131361979;
	public static final int sfl_account_register_validate_hint = 2131361980;
	public static final int sfl_account_register_start_verifacation = 2131361981;
	public static final int sfl_account_register_terms1 = 2131361982;
	public static final int sfl_account_register_terms2 = 2131361983;
	public static final int sfl_account_register_privacy = 2131361984;
	public static final int sfl_account_region_choose_country = 2131361985;
	public static final int sfl_account_register_btn_revalidated = 2131361986;
	public static final int sfl_account_register_voiceverify_title = 2131361987;
	public static final int sfl_account_register_voiceverify_desc = 2131361988;
	public static final int sfl_account_register_voiceverify_reedit = 2131361989;
	public static final int sfl_account_register_voiceverify_ok = 2131361990;
	public static final int sfl_account_register_valid_timeend = 2131361991;
	public static final int sfl_account_register_valid_timeleft = 2131361992;
	public static final int sfl_account_register_check_phone = 2131361993;
	public static final int sfl_account_register_check_valid = 2131361994;
	public static final int sfl_account_register_voice_chance = 2131361995;
	public static final int sfl_account_register_reverify = 2131361996;
	public static final int sfl_account_register_verify_success_title = 2131361997;
	public static final int sfl_account_register_verify_success_subtitle = 2131361998;
	/**
	 * This field is 2131361999, which places it just below the account_center values starting at
	 * 2131362000.
	 */
	public static final int sfl_account_relogin_expire_time = 2131361999;
}
