/*
 * Holds a flat table of named int identifiers and nothing else: no methods, no mutable state, no
 * order of calls to keep. Other code reads the fields directly by name, and because they are
 * compile-time constants they can serve as switch case labels. Declarations follow name order, not
 * value order, so neighbouring lines are seldom neighbouring numbers. Entries that share a name
 * prefix mostly occupy one contiguous run of values, and the comments below trace where each run
 * starts and ends.
 */
package com.evrovan.safeline;

/**
 * Final, with only static members, so it serves purely as a namespace. Every field is a static
 * final int set from a literal, so javac copies the number into each class that reads it. A
 * changed value reaches those classes only when they are recompiled.
 */
public final class SafelineStringIds {
    /**
     * First by name, but its value 2131361809 sits mid-run, between sfl_add (2131361808) and
     * sfl_clear (2131361810).
     */
    public static final int sfl_a_sound = 2131361809;
    /**
     * The five account_center entries occupy 2131362000 to 2131362004, yet name order lists
     * phone_hint (2131362000) and region_hint (2131362001) after the email and exit entries, so
     * the line above a new entry doesn't tell its value.
     */
    public static final int sfl_account_center_email_hint = 2131362002;
    public static final int sfl_account_center_exit_account_msg = 2131362003;
    public static final int sfl_account_center_exit_account_ok = 2131362004;
    public static final int sfl_account_center_phone_hint = 2131362000;
    public static final int sfl_account_center_region_hint = 2131362001;
    /**
     * Fifteen account_edit entries fill 2131362005 to 2131362019 with no gap; the image chooser
     * trio, for example, runs title 2131362013, photo 2131362014, gallery 2131362015, though name
     * order lists gallery first.
     */
    public static final int sfl_account_edit_actiontitle = 2131362009;
    public static final int sfl_account_edit_choose_image_gallery = 2131362015;
    public static final int sfl_account_edit_choose_image_photo = 2131362014;
    public static final int sfl_account_edit_choose_image_title = 2131362013;
    public static final int sfl_account_edit_crop_saveing = 2131362011;
    public static final int sfl_account_edit_crop_wait = 2131362012;
    public static final int sfl_account_edit_croptitle = 2131362010;
    public static final int sfl_account_edit_email_invalid = 2131362018;
    public static final int sfl_account_edit_exit = 2131362008;
    public static final int sfl_account_edit_nickname_edit_empty = 2131362007;
    public static final int sfl_account_edit_nickname_empty = 2131362017;
    public static final int sfl_account_edit_nickname_title = 2131362006;
    public static final int sfl_account_edit_pic_title = 2131362005;
    public static final int sfl_account_edit_up_error = 2131362019;
    public static final int sfl_account_edit_upload_info = 2131362016;
    /**
     * Despite its account_region prefix, 2131361985 lies inside the register run, between
     * register_privacy (2131361984) and register_btn_revalidated (2131361986).
     */
    public static final int sfl_account_region_choose_country = 2131361985;
    /**
     * The register entries, with account_region and account_relogin, cover 2131361975 through
     * 2131361999, twenty-five consecutive values.
     */
    public static final int sfl_account_register_big_title = 2131361975;
    public static final int sfl_account_register_btn_revalidated = 2131361986;
    public static final int sfl_account_register_check_phone = 2131361993;
    public static final int sfl_account_register_check_valid = 2131361994;
    public static final int sfl_account_register_choose_country = 2131361976;
    public static final int sfl_account_register_number_hit = 2131361979;
    public static final int sfl_account_register_privacy = 2131361984;
    public static final int sfl_account_register_reverify = 2131361996;
    public static final int sfl_account_register_start_verifacation = 2131361981;
    public static final int sfl_account_register_terms1 = 2131361982;
    public static final int sfl_account_register_terms2 = 2131361983;
    public static final int sfl_account_register_valid_timeend = 2131361991;
    public static final int sfl_account_register_valid_timeleft = 2131361992;
    public static final int sfl_account_register_validate_hint = 2131361980;
    public static final int sfl_account_register_verfication_tips = 2131361977;
    public static final int sfl_account_register_verify_success_subtitle = 2131361998;
    public static final int sfl_account_register_verify_success_title = 2131361997;
    public static final int sfl_account_register_voice_chance = 2131361995;
    public static final int sfl_account_register_voiceverify_desc = 2131361988;
    public static final int sfl_account_register_voiceverify_ok = 2131361990;
    public static final int sfl_account_register_voiceverify_reedit = 2131361989;
    public static final int sfl_account_register_voiceverify_tips = 2131361978;
    public static final int sfl_account_register_voiceverify_title = 2131361987;
    /**
     * Closes that run at 2131361999; account_center starts at the next integer, 2131362000.
     */
    public static final int sfl_account_relogin_expire_time = 2131361999;
    /**
     * The four action_ entries take 2131361793 to 2131361796, right after sfl_app_name at
     * 2131361792, while name order reverses them: usercenter has the smallest value and is listed
     * last.
     */
    public static final int sfl_action_feedback = 2131361795;
    public static final int sfl_action_feedback_send = 2131361796;
    public static final int sfl_action_settings = 2131361794;
    public static final int sfl_action_usercenter = 2131361793;
    /**
     * sfl_add, sfl_a_sound and sfl_clear hold 2131361808 to 2131361810, ending a run of short
     * labels that starts at sfl_cancel (2131361801) and passes through remove, select_all,
     * unselect_all, finish, save and delete in that value order.
     */
    public static final int sfl_add = 2131361808;
    /**
     * Names with the add_ prefix are not one block: their values spread from 2131361822
     * (sfl_add_white_list) to 2131361848 (the black-list search hint), mixed with unrelated names
     * such as sfl_contacts at 2131361842.
     */
    public static final int sfl_add_black_list = 2131361830;
    public static final int sfl_add_call_record = 2131361834;
    public static final int sfl_add_contacts = 2131361835;
    public static final int sfl_add_contacts_no_searchresult = 2131361841;
    public static final int sfl_add_contacts_to_black_list = 2131361844;
    public static final int sfl_add_contacts_to_black_list_search_hint = 2131361848;
    public static final int sfl_add_contacts_to_white_list = 2131361845;
    public static final int sfl_add_phone_number = 2131361831;
    public static final int sfl_add_phone_number_tip = 2131361832;
    public static final int sfl_add_prefix = 2131361833;
    public static final int sfl_add_waiting = 2131361846;
    public static final int sfl_add_white_list = 2131361822;
    /**
     * Lowest value here; counting from it up to sfl_pop_access_dialog_allow at 2131362023 spans
     * 232 integers, the same as the number of fields declared.
     */
    public static final int sfl_app_name = 2131361792;
    /**
     * Although named without the setting_ prefix, these two (2131361943 title, 2131361944 desc)
     * follow straight after the setting_appupdate run, which ends at 2131361942.
     */
    public static final int sfl_appupdate_manual_dialog_desc = 2131361944;
    public static final int sfl_appupdate_manual_dialog_title = 2131361943;
    public static final int sfl_black_list = 2131361825;
    public static final int sfl_blacklist_empty_tip = 2131361829;
    public static final int sfl_block_call = 2131361838;
    /**
     * block_list_only, unknown_number_only and non_white each come as a label and a _tip at
     * consecutive values, 2131361850/51, 2131361852/53 and 2131361854/55, right after
     * sfl_block_rules at 2131361849.
     */
    public static final int sfl_block_list_only = 2131361850;
    public static final int sfl_block_list_only_tip = 2131361851;
    public static final int sfl_block_non_white = 2131361854;
    public static final int sfl_block_non_white_tip = 2131361855;
    public static final int sfl_block_rules = 2131361849;
    public static final int sfl_block_unknown_number_only = 2131361852;
    public static final int sfl_block_unknown_number_only_tip = 2131361853;
    /**
     * Valued 2131361890, it sits between sfl_callrecoid_detail_oper_addblacklistsuc (2131361889)
     * and sfl_one_missed_call (2131361891), away from the call_settings entries at 2131361913 to
     * 2131361916.
     */
    public static final int sfl_call_blocked_by_safeline = 2131361890;
    public static final int sfl_call_setting_popup_identity_dialog = 2131361916;
    public static final int sfl_call_setting_tagbox_stranger_calls_tags = 2131361915;
    public static final int sfl_call_setting_tagbox_title = 2131361914;
    public static final int sfl_call_settings = 2131361913;
    public static final int sfl_call_show_tag_bypeople = 2131361879;
    public static final int sfl_call_show_tag_bypeople_count = 2131361880;
    /**
     * The twenty-one callblocker entries fill 2131361856 to 2131361876; the blacklist number
     * entries sit at 2131361865 to 2131361868 and their whitelist counterparts follow at
     * 2131361869 to 2131361872.
     */
    public static final int sfl_callblocker_blacklist_nonumber_desc = 2131361868;
    public static final int sfl_callblocker_blacklist_number = 2131361865;
    public static final int sfl_callblocker_blacklist_number_desc = 2131361866;
    public static final int sfl_callblocker_blacklist_numbers_desc = 2131361867;
    public static final int sfl_callblocker_blacklist_whitelist = 2131361864;
    public static final int sfl_callblocker_block_notifi_reminder = 2131361876;
    public static final int sfl_callblocker_block_record = 2131361860;
    public static final int sfl_callblocker_block_record_desc = 2131361861;
    public static final int sfl_callblocker_block_rules = 2131361858;
    public static final int sfl_callblocker_block_rules_blacklistonly = 2131361859;
    public static final int sfl_callblocker_blocked_calls = 2131361856;
    public static final int sfl_callblocker_conceal_number_desc = 2131361863;
    public static final int sfl_callblocker_hidden_number = 2131361862;
    public static final int sfl_callblocker_ignore_call = 2131361874;
    public static final int sfl_callblocker_ignore_call_busy = 2131361875;
    public static final int sfl_callblocker_setting_title_block = 2131361857;
    public static final int sfl_callblocker_setting_title_other = 2131361873;
    public static final int sfl_callblocker_whitelist_nonumber_desc = 2131361872;
    public static final int sfl_callblocker_whitelist_number = 2131361869;
    public static final int sfl_callblocker_whitelist_number_desc = 2131361870;
    public static final int sfl_callblocker_whitelist_numbers_desc = 2131361871;
    /**
     * Its name sorts it ahead of every callrecord entry, yet its value 2131361889 follows the
     * detail_oper run at 2131361884 to 2131361888.
     */
    public static final int sfl_callrecoid_detail_oper_addblacklistsuc = 2131361889;
    public static final int sfl_callrecord_add_blacklist_tips = 2131361905;
    public static final int sfl_callrecord_clearrecord_tips = 2131361907;
    public static final int sfl_callrecord_deltete_tips = 2131361906;
    /**
     * Values 2131361902 to 2131361907 hold these detail headings and tips, apart from the
     * 2131361877 to 2131361888 detail run, which also holds the two call_show_tag entries at
     * 2131361879 and 2131361880.
     */
    public static final int sfl_callrecord_detail_callrecord = 2131361903;
    public static final int sfl_callrecord_detail_details = 2131361902;
    public static final int sfl_callrecord_detail_misscall = 2131361882;
    public static final int sfl_callrecord_detail_norecord = 2131361883;
    public static final int sfl_callrecord_detail_oper_clearrecorderr = 2131361888;
    public static final int sfl_callrecord_detail_oper_clearrecordsuc = 2131361887;
    public static final int sfl_callrecord_detail_oper_copysuc = 2131361884;
    public static final int sfl_callrecord_detail_oper_deletecontacterr = 2131361886;
    public static final int sfl_callrecord_detail_oper_deletecontactsuc = 2131361885;
    public static final int sfl_callrecord_detail_remove_record_title = 2131361904;
    public static final int sfl_callrecord_detail_tag_bypeople = 2131361878;
    public static final int sfl_callrecord_detail_tag_byself = 2131361877;
    public static final int sfl_callrecord_detail_unconnect = 2131361881;
    public static final int sfl_cancel = 2131361801;
    public static final int sfl_city_header = 2131361843;
    public static final int sfl_clear = 2131361810;
    public static final int sfl_conceal_number = 2131361828;
    public static final int sfl_contacts = 2131361842;
    public static final int sfl_delete = 2131361807;
    public static final int sfl_delete_data_tip = 2131361820;
    public static final int sfl_empty_call_record = 2131361974;
    public static final int sfl_empty_contact_tip = 2131361847;
    public static final int sfl_enter_begin_number = 2131361837;
    public static final int sfl_enter_number = 2131361836;
    /**
     * At 2131361817 it comes straight after the time_format run, which ends at 2131361816.
     */
    public static final int sfl_error_network_disconnect = 2131361817;
    public static final int sfl_finish = 2131361805;
    public static final int sfl_input_phone_empty = 2131361840;
    public static final int sfl_intercept_call = 2131361818;
    public static final int sfl_intercept_call_empty_tip = 2131361819;
    public static final int sfl_loading = 2131361797;
    /**
     * The two tab labels, 2131361799 and 2131361800, follow sfl_loading (2131361797) and sfl_ok
     * (2131361798).
     */
    public static final int sfl_main_tab_btn_text_1 = 2131361799;
    public static final int sfl_main_tab_btn_text_2 = 2131361800;
    /**
     * The twenty-three mini_mark entries cover 2131361951 to 2131361973; sfl_empty_call_record
     * takes the next value, 2131361974, and the register run begins at 2131361975.
     */
    public static final int sfl_mini_mark_addtag_complete = 2131361968;
    public static final int sfl_mini_mark_addtag_edittext = 2131361967;
    public static final int sfl_mini_mark_addtag_empty = 2131361969;
    public static final int sfl_mini_mark_cancel_tag = 2131361970;
    public static final int sfl_mini_mark_cancel_tag_err = 2131361973;
    public static final int sfl_mini_mark_cancel_tag_err_net = 2131361972;
    public static final int sfl_mini_mark_cancel_tag_suc = 2131361971;
    public static final int sfl_mini_mark_delete_tag = 2131361957;
    public static final int sfl_mini_mark_onmark_change = 2131361964;
    public static final int sfl_mini_mark_onmark_marked = 2131361963;
    public static final int sfl_mini_mark_onmark_marking = 2131361965;
    public static final int sfl_mini_mark_onmark_savetag = 2131361966;
    public static final int sfl_mini_mark_onmark_wait = 2131361962;
    /**
     * By value the six tag entries read telemarketing, fraud, middleman, delivery, taxi, other,
     * from 2131361951 to 2131361956; the name order here shuffles that sequence.
     */
    public static final int sfl_mini_mark_tag_delivery = 2131361954;
    public static final int sfl_mini_mark_tag_fraud = 2131361952;
    public static final int sfl_mini_mark_tag_middleman = 2131361953;
    public static final int sfl_mini_mark_tag_other = 2131361956;
    public static final int sfl_mini_mark_tag_taxi = 2131361955;
    public static final int sfl_mini_mark_tag_telemarketing = 2131361951;
    public static final int sfl_mini_mark_title_mark_as = 2131361958;
    public static final int sfl_mini_mark_title_mark_delete = 2131361960;
    public static final int sfl_mini_mark_title_mark_suc = 2131361959;
    public static final int sfl_mini_mark_toast_suc_desc = 2131361961;
    /**
     * The ten navigation_menu entries occupy 2131361892 to 2131361901, starting with blacklist at
     * 2131361892 and ending with clearcallrecord at 2131361901.
     */
    public static final int sfl_navigation_menu_add_exist_contact = 2131361897;
    public static final int sfl_navigation_menu_add_new_contact = 2131361898;
    public static final int sfl_navigation_menu_blacklist = 2131361892;
    public static final int sfl_navigation_menu_clearcallrecord = 2131361901;
    public static final int sfl_navigation_menu_copy = 2131361899;
    public static final int sfl_navigation_menu_delete = 2131361900;
    public static final int sfl_navigation_menu_edit = 2131361896;
    public static final int sfl_navigation_menu_mark = 2131361893;
    public static final int sfl_navigation_menu_more = 2131361894;
    public static final int sfl_navigation_menu_share = 2131361895;
    public static final int sfl_no_record = 2131361824;
    public static final int sfl_non_white = 2131361827;
    public static final int sfl_ok = 2131361798;
    public static final int sfl_one_missed_call = 2131361891;
    /**
     * The four highest values, 2131362020 (title) to 2131362023 (allow), directly follow the
     * account_edit run, which ends at 2131362019.
     */
    public static final int sfl_pop_access_dialog_allow = 2131362023;
    public static final int sfl_pop_access_dialog_msg = 2131362021;
    public static final int sfl_pop_access_dialog_skip = 2131362022;
    public static final int sfl_pop_access_dialog_title = 2131362020;
    public static final int sfl_remove = 2131361802;
    public static final int sfl_save = 2131361806;
    public static final int sfl_select_all = 2131361803;
    /**
     * The setting_abount entries take 2131361920 to 2131361926, while sfl_setting_about, two lines
     * below, is 2131361912 and sits with the settings headings at 2131361908 to 2131361912.
     */
    public static final int sfl_setting_abount = 2131361920;
    public static final int sfl_setting_abount_function_introduction = 2131361921;
    public static final int sfl_setting_abount_right_reserved = 2131361925;
    public static final int sfl_setting_abount_upgrade = 2131361923;
    public static final int sfl_setting_abount_upgrade_newest = 2131361924;
    public static final int sfl_setting_abount_user_terms = 2131361922;
    public static final int sfl_setting_abount_version = 2131361926;
    public static final int sfl_setting_about = 2131361912;
    /**
     * Sixteen setting_appupdate entries fill 2131361927 to 2131361942, opened by the manual dialog
     * pair at 2131361927 (update) and 2131361928 (cancel).
     */
    public static final int sfl_setting_appupdate_auto_findnew = 2131361933;
    public static final int sfl_setting_appupdate_auto_findnew_download = 2131361934;
    public static final int sfl_setting_appupdate_auto_findnew_later = 2131361936;
    public static final int sfl_setting_appupdate_auto_findnew_update = 2131361935;
    public static final int sfl_setting_appupdate_manual_dialog_cancel = 2131361928;
    public static final int sfl_setting_appupdate_manual_dialog_update = 2131361927;
    public static final int sfl_setting_appupdate_manual_errlatest = 2131361932;
    public static final int sfl_setting_appupdate_manual_errnet = 2131361929;
    public static final int sfl_setting_appupdate_manual_errsrv = 2131361931;
    public static final int sfl_setting_appupdate_manual_findnew = 2131361937;
    public static final int sfl_setting_appupdate_manual_findnew_download = 2131361938;
    public static final int sfl_setting_appupdate_manual_findnew_later = 2131361940;
    public static final int sfl_setting_appupdate_manual_findnew_update = 2131361939;
    public static final int sfl_setting_appupdate_manual_wdtitle = 2131361930;
    public static final int sfl_setting_appupdate_size = 2131361942;
    public static final int sfl_setting_appupdate_updatets = 2131361941;
    public static final int sfl_setting_callsettings = 2131361909;
    public static final int sfl_setting_comments = 2131361911;
    /**
     * The feedback entries run 2131361945 to 2131361950 in the value order title, comments,
     * content_empty, send_wait, send_err, send_suc.
     */
    public static final int sfl_setting_feedback_comments = 2131361946;
    public static final int sfl_setting_feedback_content_empty = 2131361947;
    public static final int sfl_setting_feedback_send_err = 2131361949;
    public static final int sfl_setting_feedback_send_suc = 2131361950;
    public static final int sfl_setting_feedback_send_wait = 2131361948;
    public static final int sfl_setting_feedback_title = 2131361945;
    /**
     * The three notification display entries take 2131361917 to 2131361919, between the
     * call_settings run and setting_abount.
     */
    public static final int sfl_setting_notification_dispalay_all = 2131361917;
    public static final int sfl_setting_notification_dispalay_concealnumber = 2131361919;
    public static final int sfl_setting_notification_dispalay_noblacklist = 2131361918;
    public static final int sfl_setting_systemnotification = 2131361910;
    public static final int sfl_settings = 2131361908;
    /**
     * By value the six time_format entries start with the combined pattern at 2131361811, then
     * secs, mins, hours, days and years at 2131361812 to 2131361816, whereas name order lists days
     * first.
     */
    public static final int sfl_time_format_days = 2131361815;
    public static final int sfl_time_format_hours = 2131361814;
    public static final int sfl_time_format_mins = 2131361813;
    public static final int sfl_time_format_secs = 2131361812;
    public static final int sfl_time_format_week_day_month_year_time = 2131361811;
    public static final int sfl_time_format_years = 2131361816;
    /**
     * At 2131361826 it belongs to the run from 2131361821 to 2131361830 with white_list,
     * black_list, non_white, conceal_number and their tips, not to anything near it by name.
     */
    public static final int sfl_unknow_number = 2131361826;
    public static final int sfl_unselect_all = 2131361804;
    public static final int sfl_white_call = 2131361839;
    public static final int sfl_white_list = 2131361821;
    /**
     * Last by name, but its value 2131361823 sits between sfl_add_white_list (2131361822) and
     * sfl_no_record (2131361824).
     */
    public static final int sfl_whitelist_empty_tip = 2131361823;
}
