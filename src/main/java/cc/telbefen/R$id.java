package cc.telbefen;

/**
 * Every field here is a public static final int with a constant initializer, so each is a
 * compile-time constant that javac copies into any class that reads it. A class compiled against
 * older values keeps those old numbers until it is rebuilt, so a change to any value here has to
 * go together with a rebuild of every class that uses it.
 */
public final class R$id {

   /**
    * Worked number: 2131165184 is 0x7F070000 in hex, and each later entry adds one to the low
    * half. sfl_action_feedback, at 2131165589, is 0x7F070195, which is entry 405 counting from
    * zero. Every value in this class shares the upper 0x7F07 half, so a number outside that prefix
    * is not one of these ids.
    */
   public static final int edit_text = 2131165184;
   public static final int edit_phone_region = 2131165185;
   public static final int edit_noedit = 2131165186;
   public static final int edit_validate = 2131165187;
   /**
    * changing, always and never are ids of the same kind as every other entry, and they take the
    * consecutive values 2131165188 to 2131165190. Despite the words, they hold no flag or mode
    * value in this class.
    */
   public static final int changing = 2131165188;
   public static final int always = 2131165189;
   public static final int never = 2131165190;
   public static final int rlBackground = 2131165191;
   public static final int iv_switch = 2131165192;
   /**
    * The five btn_ entries from here through btn_coloros_pure_background take the values
    * 2131165193 to 2131165197. Each is a distinct id, even where two names differ in only one
    * word.
    */
   public static final int btn_miui_float_window = 2131165193;
   public static final int btn_miui_self_starting = 2131165194;
   public static final int btn_emui_float_window = 2131165195;
   public static final int btn_emui_self_starting = 2131165196;
   public static final int btn_coloros_pure_background = 2131165197;
   public static final int btn_accessibility = 2131165198;
   public static final int btn_notify = 2131165199;
   public static final int btn_usage_access = 2131165200;
   public static final int iv_header_icon = 2131165201;
   public static final int tv_header_title = 2131165202;
   public static final int tv_header_version = 2131165203;
   public static final int layout_smart_swipe_enable = 2131165204;
   public static final int title_smart_swipe_enable = 2131165205;
   public static final int cb_smart_swipe_enable = 2131165206;
   public static final int layout_show_type = 2131165207;
   public static final int title_show_type = 2131165208;
   public static final int summary_show_type = 2131165209;
   public static final int layout_trigger_area = 2131165210;
   public static final int title_trigger_area = 2131165211;
   public static final int summary_trigger_area = 2131165212;
   public static final int layout_app_notification = 2131165213;
   public static final int title_app_notification = 2131165214;
   public static final int summary_app_notification = 2131165215;
   public static final int layout_assessibility = 2131165216;
   public static final int title_assessibility = 2131165217;
   public static final int summary_assessibility = 2131165218;
   public static final int cb_assessibility_enable = 2131165219;
   public static final int layout_customize = 2131165220;
   public static final int title_customize = 2131165221;
   public static final int summary_customize = 2131165222;
   public static final int layout_initial_setting = 2131165223;
   public static final int title_initial_setting = 2131165224;
   public static final int layout_share = 2131165225;
   public static final int title_share = 2131165226;
   public static final int layout_rating = 2131165227;
   public static final int title_rating = 2131165228;
   public static final int layout_feedback = 2131165229;
   public static final int title_feedback = 2131165230;
   public static final int layout_update = 2131165231;
   public static final int title_update = 2131165232;
   public static final int summary_update = 2131165233;
   public static final int layout_container = 2131165234;
   public static final int layout_customize_tray = 2131165235;
   public static final int tv_customize_tray_enable = 2131165236;
   public static final int cb_customize_tray_enable = 2131165237;
   public static final int tv_customize_tray_name = 2131165238;
   public static final int ed_customize_tray_name = 2131165239;
   public static final int tv_edit_btn = 2131165240;
   public static final int layout_only_desktop = 2131165241;
   /**
    * Declaration order does not follow value order here. tv_only_desktop holds 2131165243, while
    * iv_only_desktop, declared after it, holds 2131165242. Lookups go by name, so the order of the
    * lines carries no meaning, and sorting or regrouping the fields changes nothing as long as
    * each value stays with its name.
    */
   public static final int tv_only_desktop = 2131165243;
   /**
    * This is the only place in the file where a smaller value follows a larger one. Any check that
    * expects the fields to ascend in declaration order would stop here.
    */
   public static final int iv_only_desktop = 2131165242;
   public static final int layout_desktop_and_not_fullscreen = 2131165244;
   public static final int iv_desktop_and_not_fullscreen = 2131165245;
   public static final int tv_desktop_and_not_fullscreen = 2131165246;
   public static final int layout_all = 2131165247;
   public static final int iv_all = 2131165248;
   public static final int tv_all = 2131165249;
   public static final int chooser_view = 2131165250;
   public static final int activity_splash_pager = 2131165251;
   public static final int activity_splash_pager_indicator = 2131165252;
   public static final int layout_bottom_left = 2131165253;
   public static final int iv_bottom_left = 2131165254;
   public static final int tv_bottom_left = 2131165255;
   public static final int layout_bottom_right = 2131165256;
   public static final int iv_bottom_right = 2131165257;
   public static final int tv_bottom_right = 2131165258;
   public static final int layout_middle_left = 2131165259;
   public static final int iv_middle_left = 2131165260;
   public static final int tv_middle_left = 2131165261;
   public static final int layout_middle_right = 2131165262;
   public static final int iv_middle_right = 2131165263;
   public static final int tv_middle_right = 2131165264;
   public static final int sb_trigger_area = 2131165265;
   public static final int griditem_grid_chooser_icon = 2131165266;
   public static final int griditem_grid_chooser_name = 2131165267;
   public static final int griditem_grid_chooser_delete_bt = 2131165268;
   public static final int select_top_contact_top_title = 2131165269;
   public static final int select_top_contact_search_bar = 2131165270;
   public static final int select_top_contact_search_content = 2131165271;
   public static final int select_top_contact_search_icon = 2131165272;
   public static final int select_top_contact_search_hint = 2131165273;
   public static final int select_top_contact_search_cancel = 2131165274;
   public static final int select_top_contact_index_now = 2131165275;
   public static final int select_top_contact_index_now_text = 2131165276;
   public static final int select_top_contact_listview = 2131165277;
   public static final int select_top_contact_search_result_wrapper = 2131165278;
   public static final int select_top_contact_search_result = 2131165279;
   public static final int select_top_contact_search_result_list = 2131165280;
   public static final int select_top_contact_list_item = 2131165281;
   public static final int select_top_contact_list_item_wrapper = 2131165282;
   public static final int select_top_contact_list_item_check_box = 2131165283;
   public static final int select_top_contact_list_item_contact = 2131165284;
   public static final int select_top_contact_list_item_contact_number_type = 2131165285;
   /**
    * support_view sits among the select_top_contact entries and takes the next number in the run,
    * 2131165286. It is identified by its value, not by its position among the contact names.
    */
   public static final int support_view = 2131165286;
   public static final int select_top_contact_list_item_header = 2131165287;
   public static final int select_top_contact_search_result_item_text = 2131165288;
   public static final int select_top_contact_top_title_back_button = 2131165289;
   public static final int select_top_contact_top_title_text = 2131165290;
   public static final int select_top_contact_top_title_ok_button = 2131165291;
   public static final int tv_title = 2131165292;
   public static final int viewpager = 2131165293;
   public static final int indicator = 2131165294;
   public static final int btn_confirm = 2131165295;
   public static final int btn_cancel = 2131165296;
   public static final int layout_grid_chooser_description = 2131165297;
   public static final int layout_grid_chooser_edit_bt = 2131165298;
   public static final int layout_grid_chooser_grid_view = 2131165299;
   public static final int listView = 2131165300;
   public static final int btn_enabled = 2131165301;
   public static final int tv_description = 2131165302;
   public static final int iv_icon = 2131165303;
   /**
    * image is a bare name with no prefix, yet it is still a unique id in this run, at 2131165304.
    * A second field called image cannot be added to this class, because Java forbids duplicate
    * field names.
    */
   public static final int image = 2131165304;
   public static final int top_contact_multi_number_title = 2131165305;
   public static final int top_contact_multi_number_listview = 2131165306;
   public static final int top_contact_multi_number_btn_container = 2131165307;
   public static final int top_contact_multi_number_btn_confirm = 2131165308;
   public static final int top_contact_multi_number_btn_cancel = 2131165309;
   public static final int top_contact_multi_number_list_item_wrapper = 2131165310;
   public static final int top_contact_multi_number_list_item_check_box = 2131165311;
   public static final int top_contact_multi_number_list_item_number = 2131165312;
   public static final int top_contact_multi_number_list_item_contact_number_type = 2131165313;
   public static final int layout_title_bar = 2131165314;
   public static final int btn_left = 2131165315;
   public static final int tv_content = 2131165316;
   public static final int layout_opt = 2131165317;
   public static final int pager_item_title_text = 2131165318;
   public static final int pager_item_description_text = 2131165319;
   public static final int activity_splash_image = 2131165320;
   public static final int pager_item_splash_get_started_bt = 2131165321;
   /**
    * From here on every name carries the sfl_ prefix. The values continue from the block above
    * with no gap, so 2131165322 follows 2131165321. The prefix plays no part in how a number is
    * chosen.
    */
   public static final int sfl_about_icon_logo = 2131165322;
   public static final int sfl_safeline_text = 2131165323;
   public static final int sfl_about_version_current = 2131165324;
   public static final int sfl_about_function_introduction = 2131165325;
   public static final int sfl_setting_item_arrow = 2131165326;
   public static final int sfl_about_function_userterms = 2131165327;
   public static final int sfl_about_function_upgrade = 2131165328;
   public static final int sfl_about_function_upgrade_title = 2131165329;
   public static final int sfl_about_function_upgrade_arrow = 2131165330;
   public static final int sfl_about_function_upgrade_progressbar = 2131165331;
   public static final int sfl_about_function_upgrade_newsigninfo = 2131165332;
   public static final int sfl_about_function_upgrade_downprogress = 2131165333;
   public static final int sfl_about_function_upgrade_newversion_icon = 2131165334;
   public static final int sfl_call_record_detail_caller = 2131165335;
   public static final int sfl_call_record_detail_caller_bg_avatar = 2131165336;
   public static final int sfl_account_center_user_img = 2131165337;
   public static final int sfl_account_edit_nickname = 2131165338;
   public static final int sfl_account_center_number = 2131165339;
   public static final int sfl_account_center_region = 2131165340;
   public static final int sfl_account_center_email = 2131165341;
   public static final int sfl_account_edit_exit = 2131165342;
   public static final int sfl_crop_image = 2131165343;
   public static final int sfl_entire_view = 2131165344;
   public static final int sfl_account_edit_scroll = 2131165345;
   public static final int sfl_account_edit_user_img_circle = 2131165346;
   public static final int sfl_account_edit_user_img = 2131165347;
   public static final int sfl_account_register_entire_view = 2131165348;
   public static final int sfl_account_register_verify = 2131165349;
   public static final int sfl_account_register_header = 2131165350;
   public static final int sfl_account_register_header_image = 2131165351;
   public static final int sfl_account_register_fillspace = 2131165352;
   public static final int sfl_account_register_region = 2131165353;
   public static final int sfl_account_register_phone = 2131165354;
   public static final int sfl_account_register_validate = 2131165355;
   public static final int sfl_account_register_btn_checklogin = 2131165356;
   public static final int sfl_account_register_tips = 2131165357;
   public static final int sfl_account_register_terms_frame = 2131165358;
   public static final int sfl_account_register_check_terms = 2131165359;
   public static final int sfl_account_register_terms = 2131165360;
   public static final int sfl_account_register_privacy = 2131165361;
   public static final int sfl_account_register_success = 2131165362;
   public static final int sfl_account_register_header_image_suc = 2131165363;
   public static final int sfl_account_register_back_btn = 2131165364;
   public static final int sfl_choose_region_item_region = 2131165365;
   public static final int sfl_choose_region_item_code = 2131165366;
   /**
    * The sfl_slg_edittext_ names are split across two places in the file, 2131165367 to 2131165370
    * here and 2131165564 to 2131165570 further down, with sfl_slg_edittext_clear at 2131165382.
    * Entries that share a name prefix are not promised adjacent values.
    */
   public static final int sfl_slg_edittext_editview = 2131165367;
   public static final int sfl_slg_edittext_clearphone = 2131165368;
   public static final int sfl_slg_edittext_search = 2131165369;
   public static final int sfl_slg_edittext_underline = 2131165370;
   public static final int sfl_choose_region_list = 2131165371;
   public static final int sfl_btn = 2131165372;
   public static final int sfl_setting = 2131165373;
   public static final int sfl_navigation_bar = 2131165374;
   public static final int sfl_navigation_back_icon = 2131165375;
   public static final int sfl_tv_title = 2131165376;
   public static final int sfl_tv_select = 2131165377;
   public static final int sfl_empty_view = 2131165378;
   public static final int sfl_call_record_listview = 2131165379;
   public static final int sfl_btn_confirm = 2131165380;
   public static final int sfl_actionbar_mainframe = 2131165381;
   public static final int sfl_slg_edittext_clear = 2131165382;
   public static final int sfl_contact_normal_frame = 2131165383;
   public static final int sfl_list = 2131165384;
   public static final int sfl_contact_empty_tip = 2131165385;
   public static final int sfl_contact_letter_list_view = 2131165386;
   public static final int sfl_list_search_contact = 2131165387;
   public static final int sfl_linear_menu = 2131165388;
   public static final int sfl_tv_add_phone_number = 2131165389;
   public static final int sfl_tv_add_prefix = 2131165390;
   public static final int sfl_tv_add_call_record = 2131165391;
   public static final int sfl_tv_add_contacts = 2131165392;
   public static final int sfl_header = 2131165393;
   public static final int sfl_tv_finish = 2131165394;
   public static final int sfl_phone_icon = 2131165395;
   public static final int sfl_edit_phone_number = 2131165396;
   public static final int sfl_delete_icon = 2131165397;
   public static final int sfl_img_check = 2131165398;
   public static final int sfl_black_contact_name = 2131165399;
   public static final int sfl_bottom_line = 2131165400;
   public static final int sfl_black_contact_number = 2131165401;
   public static final int sfl_tv_black_name = 2131165402;
   public static final int sfl_tv_black_context = 2131165403;
   public static final int sfl_blocklist_item_select_icon = 2131165404;
   public static final int sfl_navigation_select_bar = 2131165405;
   public static final int sfl_blacklist_view = 2131165406;
   public static final int sfl_delete_bar = 2131165407;
   public static final int sfl_add_bar = 2131165408;
   public static final int sfl_blocklist_item_icon = 2131165409;
   public static final int sfl_tv_block_name = 2131165410;
   public static final int sfl_tv_block_context = 2131165411;
   public static final int sfl_blocklist_item_select_bg = 2131165412;
   public static final int sfl_tv_notify_title = 2131165413;
   public static final int sfl_tv_notify_time = 2131165414;
   public static final int sfl_tv_notify_context = 2131165415;
   public static final int sfl_radio_black_list_only = 2131165416;
   public static final int sfl_radio_unknown_number_only = 2131165417;
   public static final int sfl_radio_block_non_white_only = 2131165418;
   public static final int sfl_blocklist_call_view = 2131165419;
   public static final int sfl_title = 2131165420;
   public static final int sfl_report_text = 2131165421;
   public static final int sfl_exception_left_btn = 2131165422;
   public static final int sfl_exception_right_btn = 2131165423;
   public static final int sfl_setting_blocked_calls = 2131165424;
   public static final int sfl_setting_block_rules = 2131165425;
   public static final int sfl_setting_conceal_number = 2131165426;
   public static final int sfl_setting_black_list_number = 2131165427;
   public static final int sfl_setting_white_list_number = 2131165428;
   public static final int sfl_setting_block_notif_reminder = 2131165429;
   public static final int sfl_call_info_bg = 2131165430;
   public static final int sfl_call_info_avatar = 2131165431;
   public static final int sfl_call_info_caller = 2131165432;
   public static final int sfl_call_info_indict = 2131165433;
   public static final int sfl_call_info_tag = 2131165434;
   public static final int sfl_call_info_sub = 2131165435;
   public static final int sfl_call_record_detail_title = 2131165436;
   public static final int sfl_call_record_icon_calltype = 2131165437;
   public static final int sfl_call_record_detail_subtitle = 2131165438;
   public static final int sfl_call_record_details_operator_panel = 2131165439;
   public static final int sfl_call_record_detail_action_call = 2131165440;
   public static final int sfl_call_record_detail_action_sms = 2131165441;
   public static final int sfl_call_record_detail_circle = 2131165442;
   public static final int sfl_call_record_detail_caller_title = 2131165443;
   public static final int sfl_call_record_detail_caller_subtitle = 2131165444;
   public static final int sfl_call_record_detail_caller_subtitle_tv1 = 2131165445;
   public static final int sfl_call_record_detail_caller_subtitle_tv2 = 2131165446;
   public static final int sfl_slg_view_paper = 2131165447;
   public static final int sfl_recordlist = 2131165448;
   public static final int sfl_call_record_detail_empty_tip = 2131165449;
   public static final int sfl_call_record_empty_tip = 2131165450;
   public static final int sfl_call_show_top_part = 2131165451;
   public static final int sfl_call_show_close_btn = 2131165452;
   public static final int sfl_call_show_space_holder1 = 2131165453;
   public static final int sfl_call_show_space_holder2 = 2131165454;
   public static final int sfl_call_show_center_part = 2131165455;
   public static final int sfl_call_show_frame = 2131165456;
   public static final int sfl_call_show_avatar = 2131165457;
   public static final int sfl_call_show_id = 2131165458;
   public static final int sfl_call_show_region = 2131165459;
   public static final int sfl_call_show_map_frame = 2131165460;
   public static final int sfl_call_show_map = 2131165461;
   public static final int sfl_call_show_bottom_part = 2131165462;
   public static final int sfl_call_show_append_info = 2131165463;
   /**
    * From here the sfl_confirm_ names keep their spelling exactly as declared. Since lookups match
    * on the field name, any renamed field would have to be renamed at every use as well.
    */
   public static final int sfl_confirm_dialog_anim_bg = 2131165464;
   public static final int sfl_confirm_dialog_anim_layer = 2131165465;
   public static final int sfl_confirm_dialog_content_layyer = 2131165466;
   public static final int sfl_confirm_dilog_title = 2131165467;
   public static final int sfl_confirm_dilog_subtitle = 2131165468;
   public static final int sfl_title_message_spliter = 2131165469;
   public static final int sfl_title_message_spliter_fill = 2131165470;
   public static final int sfl_confirm_dilog_simple_panel = 2131165471;
   public static final int sfl_confirm_dilog_msg = 2131165472;
   public static final int sfl_confirm_dilog_oprator_ok_cancel = 2131165473;
   public static final int sfl_confirm_dilog_cancle = 2131165474;
   public static final int sfl_confirm_dilog_operator_sep_line = 2131165475;
   public static final int sfl_confirm_dilog_ok = 2131165476;
   public static final int sfl_v_icon = 2131165477;
   public static final int sfl_tv_text = 2131165478;
   public static final int sfl_dialog_confirm_content = 2131165479;
   public static final int sfl_dialog_confirm_left_btn = 2131165480;
   public static final int sfl_dialog_confirm_right_btn = 2131165481;
   public static final int sfl_v_select_icon = 2131165482;
   public static final int sfl_tv_rules_title = 2131165483;
   public static final int sfl_tv_rules_tip = 2131165484;
   public static final int sfl_load_parent = 2131165485;
   public static final int sfl_load_progress = 2131165486;
   public static final int sfl_load_message = 2131165487;
   public static final int sfl_empty_vg = 2131165488;
   public static final int sfl_empty_img = 2131165489;
   public static final int sfl_empty_title = 2131165490;
   public static final int sfl_empty_detail = 2131165491;
   public static final int sfl_empty_loading = 2131165492;
   public static final int sfl_button_text = 2131165493;
   public static final int sfl_v_select_flag = 2131165494;
   public static final int sfl_manual_dialog_entire_view = 2131165495;
   public static final int sfl_manual_dialog_content_bg = 2131165496;
   public static final int sfl_manual_dialog_anim_layer = 2131165497;
   public static final int sfl_manual_dialog_title_inner = 2131165498;
   public static final int sfl_manual_dialog_message_desc = 2131165499;
   public static final int sfl_manual_dialog_message_list = 2131165500;
   public static final int sfl_manual_dialog_oprator_ok_cancel = 2131165501;
   public static final int sfl_manual_dialog_cancle = 2131165502;
   public static final int sfl_manual_dialog_ok = 2131165503;
   public static final int sfl_mini_mark_entire_view = 2131165504;
   public static final int sfl_mini_mark_content_list_bg = 2131165505;
   public static final int sfl_mini_mark_content_list_anim_layer = 2131165506;
   public static final int sfl_mini_mark_txt_mark_title = 2131165507;
   public static final int sfl_mini_mark_title_mark_as = 2131165508;
   public static final int sfl_mini_mark_title_mark_suc = 2131165509;
   public static final int sfl_mini_mark_title_mark_delete = 2131165510;
   public static final int sfl_mini_mark_title_mark_delete_tag = 2131165511;
   public static final int sfl_mini_mark_content_area = 2131165512;
   public static final int sfl_mini_mark_tag_list = 2131165513;
   public static final int sfl_mini_mark_toast_frame = 2131165514;
   public static final int sfl_mini_mark_toast_icon = 2131165515;
   public static final int sfl_mini_mark_toast_msg = 2131165516;
   public static final int sfl_mini_mark_mask_msg = 2131165517;
   public static final int sfl_mini_mark_content_scroll = 2131165518;
   public static final int sfl_mini_mark_input_tag_pannel = 2131165519;
   public static final int sfl_mini_mark_new_tag_edit_text = 2131165520;
   public static final int sfl_mini_mark_new_tag_commit_btn = 2131165521;
   public static final int sfl_mini_mark_deletetag = 2131165522;
   public static final int sfl_mini_mark_tag_icon_area = 2131165523;
   public static final int sfl_mini_mark_tag_icon = 2131165524;
   public static final int sfl_mini_mark_tag_icon_other_mask = 2131165525;
   public static final int sfl_mini_mark_tag = 2131165526;
   public static final int sfl_navigation_blacklist = 2131165527;
   public static final int sfl_navigation_mark = 2131165528;
   public static final int sfl_navigation_edit_icon = 2131165529;
   public static final int sfl_navigation_edit_bar = 2131165530;
   public static final int sfl_tv_cancel = 2131165531;
   public static final int sfl_tv_select_all = 2131165532;
   public static final int sfl_tv_unselect_all = 2131165533;
   public static final int sfl_operator_dialog_item_name = 2131165534;
   public static final int sfl_operator_dialog_anim_bg = 2131165535;
   public static final int sfl_operator_dialog_item_list = 2131165536;
   public static final int sfl_operator_dialog_title = 2131165537;
   public static final int sfl_setting_callsettings = 2131165538;
   public static final int sfl_setting_about = 2131165539;
   public static final int sfl_call_setting_tagbox_stranger_calls = 2131165540;
   public static final int sfl_call_setting_pop_number_indentity = 2131165541;
   public static final int sfl_setting_feedback_desc = 2131165542;
   public static final int sfl_setting_item_icon = 2131165543;
   public static final int sfl_setting_item_select = 2131165544;
   public static final int sfl_setting_item_title = 2131165545;
   public static final int sfl_setting_item_new_count = 2131165546;
   public static final int sfl_setting_item_new_count_icon = 2131165547;
   public static final int sfl_setting_item_desc = 2131165548;
   public static final int sfl_setting_item_info_icon = 2131165549;
   public static final int sfl_setting_item_slide = 2131165550;
   public static final int sfl_setting_item_underline = 2131165551;
   public static final int sfl_setting_notification_dispalay_all = 2131165552;
   public static final int sfl_setting_notification_dispalay_noblacklist = 2131165553;
   public static final int sfl_setting_notification_dispalay_concealnumber = 2131165554;
   public static final int sfl_pop_dialog_back = 2131165555;
   public static final int sfl_tv_content = 2131165556;
   public static final int sfl_btn_ok = 2131165557;
   public static final int sfl_result_detail_webview = 2131165558;
   public static final int sfl_tab_navigation = 2131165559;
   public static final int sfl_tab_btn_1 = 2131165560;
   public static final int sfl_tab_btn_2 = 2131165561;
   public static final int sfl_view_paper = 2131165562;
   public static final int sfl_shadowtop = 2131165563;
   public static final int sfl_slg_edittext_icon = 2131165564;
   public static final int sfl_slg_edittext_phone_region = 2131165565;
   public static final int sfl_slg_edittext_phone_region_tv = 2131165566;
   public static final int sfl_slg_edittext_textview = 2131165567;
   public static final int sfl_slg_edittext_arrow = 2131165568;
   public static final int sfl_slg_edittext_reedit = 2131165569;
   public static final int sfl_slg_edittext_valid = 2131165570;
   public static final int sfl_switch_net = 2131165571;
   public static final int sfl_switch_crash_info = 2131165572;
   public static final int sfl_switch_call_out = 2131165573;
   public static final int sfl_switch_log = 2131165574;
   public static final int sfl_action_mark = 2131165575;
   public static final int sfl_action_blacklist = 2131165576;
   public static final int sfl_action_sendcard = 2131165577;
   public static final int sfl_action_edit = 2131165578;
   public static final int sfl_action_add_exist_contact = 2131165579;
   public static final int sfl_action_create_new_contact = 2131165580;
   public static final int sfl_action_copy = 2131165581;
   public static final int sfl_action_delete = 2131165582;
   public static final int sfl_action_clear_record = 2131165583;
   public static final int sfl_action_send = 2131165584;
   public static final int sfl_action_finish = 2131165585;
   public static final int sfl_action_more = 2131165586;
   public static final int sfl_action_usercenter = 2131165587;
   public static final int sfl_action_settings = 2131165588;
   /**
    * This is the last value in the run, 2131165589, still far below Integer.MAX_VALUE, 2147483647.
    * An added id that keeps the run unbroken would take 2131165590.
    */
   public static final int sfl_action_feedback = 2131165589;

}
