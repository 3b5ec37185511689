package cc.telbefen;

public final class R {

    public static final class anim {
        public static final int anim_cleaning_rotation_repeat = 2130968576;
        public static final int sfl_fade_out = 2130968577;
        public static final int sfl_rotate = 2130968578;
        public static final int item_pop_shrink = 2130968579;
    }

    public static final class attr {
        public static final int dividerWidth = 2130771995;
        public static final int edit_arrow_show = 2130771990;
        public static final int edit_hint = 2130771980;
        public static final int edit_hint_color = 2130771981;
        public static final int edit_icon = 2130771982;
        public static final int edit_icon_show = 2130771989;
        public static final int edit_line_color = 2130771987;
        public static final int edit_line_height = 2130771988;
        public static final int edit_line_show = 2130771986;
        public static final int edit_text = 2130771983;
        public static final int edit_text_color = 2130771985;
        public static final int edit_text_size = 2130771984;
        public static final int hasStickyHeaders = 2130771997;
        public static final int highlightColor = 2130771992;
        public static final int isDrawingListUnderStickyHeader = 2130771998;
        public static final int lineselectcolor = 2130771975;
        public static final int lineselectheight = 2130771976;
        public static final int lineunselectcolor = 2130771977;
        public static final int lineunselectheight = 2130771978;
        public static final int navigcolor = 2130771974;
        public static final int navigheight = 2130771973;
        public static final int sfl_cropImageStyle = 2130771991;
        public static final int sfl_detail = 2130771970;
        public static final int sfl_edit_type = 2130771979;
        public static final int sfl_img = 2130771969;
        public static final int sfl_title = 2130771968;
        public static final int showHandles = 2130771994;
        public static final int showThirds = 2130771993;
        public static final int stickyListHeadersListViewStyle = 2130771996;
        public static final int textcolorselect = 2130771971;
        public static final int textcolorunselect = 2130771972;
    }

    public static final class color {
        public static final int adjusting_button_color = 2131230754;
        public static final int cancel_btn_text_selector = 2131230755;
        public static final int confirm_btn_text_selector = 2131230756;
        public static final int dominant_hue = 2131230740;
        public static final int grid_chooser_view_description_text_color = 2131230751;
        public static final int grid_chooser_view_name_text_color = 2131230752;
        public static final int progress_bar_background_arc = 2131230753;
        public static final int setting_divider_line = 2131230742;
        public static final int setting_item_pressed = 2131230741;
        public static final int setting_summary = 2131230744;
        public static final int setting_title = 2131230743;
        public static final int sfl_action_bar_textview_click_bg = 2131230757;
        public static final int sfl_actionbar_background_bule = 2131230737;
        public static final int sfl_black_40_transparent = 2131230726;
        public static final int sfl_black_50_transparent = 2131230727;
        public static final int sfl_black_60_transparent = 2131230728;
        public static final int sfl_black_87_transparent = 2131230729;
        public static final int sfl_black_8_transparent = 2131230725;
        public static final int sfl_dialog_confirm_btn_common = 2131230733;
        public static final int sfl_dialog_confirm_btn_pressed = 2131230734;
        public static final int sfl_dialog_confirm_btn_txt_bg = 2131230758;
        public static final int sfl_dialog_confirm_btn_txt_common = 2131230735;
        public static final int sfl_dialog_confirm_btn_txt_pressed = 2131230736;
        public static final int sfl_edit_underline = 2131230738;
        public static final int sfl_edit_underline_focus = 2131230739;
        public static final int sfl_list_item_under_line = 2131230724;
        public static final int sfl_mini_mark_tag_item_tv_bg = 2131230759;
        public static final int sfl_setting_item_clicked_bg = 2131230721;
        public static final int sfl_slg_block_bk_color = 2131230722;
        public static final int sfl_slg_block_empty_tip_title_color = 2131230723;
        public static final int sfl_slg_viewpager_title_shadow_bg = 2131230760;
        public static final int sfl_textview_href_color = 2131230761;
        public static final int sfl_transparent = 2131230720;
        public static final int sfl_white_40_transparent = 2131230730;
        public static final int sfl_white_60_transparent = 2131230731;
        public static final int sfl_white_87_transparent = 2131230732;
        public static final int slidepanel_bg_edit = 2131230750;
        public static final int slidepanel_bg_normal = 2131230749;
        public static final int traygroup_bg = 2131230748;
        public static final int traygroup_tab_name_seperator = 2131230745;
        public static final int traygroup_tab_name_text_normal = 2131230746;
        public static final int traygroup_tab_name_text_selected = 2131230747;
        public static final int bg_overlay_orange = 2131230762;
        public static final int bg_shortcut_highlight = 2131230763;
        public static final int cc_telbefen_dot_bg_normal = 2131230764;
        public static final int circle_color = 2131230765;
        public static final int font_lightskyblue = 2131230766;
        public static final int inner_background_translucent = 2131230767;
        public static final int panel_left_color = 2131230768;
        public static final int panel_right_color = 2131230769;
        public static final int text_black_color = 2131230770;
        public static final int tips_panel_bg = 2131230771;
        public static final int white = 2131230772;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296262;
        public static final int activity_vertical_margin = 2131296263;
        public static final int grid_chooser_view_app_icon_container_size = 2131296269;
        public static final int grid_chooser_view_app_icon_size = 2131296268;
        public static final int grid_chooser_view_description_text_size = 2131296266;
        public static final int grid_chooser_view_grid_view_top_margin = 2131296267;
        public static final int griditem_grid_chooser_app_name_text_size = 2131296265;
        public static final int griditem_grid_chooser_margin_between_name_and_icon = 2131296264;
        public static final int sfl_activity_horizontal_margin = 2131296256;
        public static final int sfl_activity_vertical_margin = 2131296257;
        public static final int sfl_empty_tip_title_font_size = 2131296258;
        public static final int sfl_mark_taglist_paddingleft = 2131296260;
        public static final int sfl_mark_taglist_paddingright = 2131296261;
        public static final int sfl_setting_about_version = 2131296259;
        public static final int shortcuttray_group_indicator_text_size = 2131296270;
        public static final int chooser_item_icon_bottom_margin = 2131296271;
        public static final int chooser_item_icon_width = 2131296272;
        public static final int chooser_item_text_size = 2131296273;
        public static final int chooser_item_width = 2131296274;
        public static final int text_content_size = 2131296275;
        public static final int text_size_medium = 2131296276;
    }

    public static final class drawable {
        public static final int add = 2130837812;
        public static final int bg_default_option = 2130837813;
        public static final int bg_ring_update = 2130837814;
        public static final int bg_selected_option = 2130837815;
        public static final int bg_tray_name_edit = 2130837816;
        public static final int button_finish_bg = 2130837817;
        public static final int button_finish_disable_bg = 2130837818;
        public static final int checked_small = 2130837819;
        public static final int chooser_remove = 2130837820;
        public static final int close_icon = 2130837821;
        public static final int close_region_bg_left = 2130837822;
        public static final int close_region_bg_right = 2130837823;
        public static final int default_tool_icon = 2130837824;
        public static final int eye_lighter = 2130837825;
        public static final int ic_action_notifications_normal = 2130837826;
        public static final int ic_arrow_left = 2130837827;
        public static final int ic_arrow_right = 2130837828;
        public static final int ic_checkbox_checked = 2130837829;
        public static final int ic_checkbox_unchecked = 2130837830;
        public static final int ic_checked_red = 2130837831;
        public static final int ic_default = 2130837832;
        public static final int ic_toggle_airplane_off = 2130837833;
        public static final int ic_toggle_airplane_on = 2130837834;
        public static final int ic_toggle_appsetting = 2130837835;
        public static final int ic_toggle_bluetooth_off = 2130837836;
        public static final int ic_toggle_bluetooth_on = 2130837837;
        public static final int ic_toggle_brightness_100 = 2130837838;
        public static final int ic_toggle_brightness_30 = 2130837839;
        public static final int ic_toggle_brightness_60 = 2130837840;
        public static final int ic_toggle_brightness_auto = 2130837841;
        public static final int ic_toggle_cache = 2130837842;
        public static final int ic_toggle_camera = 2130837843;
        public static final int ic_toggle_gps_off = 2130837844;
        public static final int ic_toggle_gps_on = 2130837845;
        public static final int ic_toggle_home = 2130837846;
        public static final int ic_toggle_mobiledata_off = 2130837847;
        public static final int ic_toggle_mobiledata_on = 2130837848;
        public static final int ic_toggle_settings = 2130837849;
        public static final int ic_toggle_wifi_off = 2130837850;
        public static final int ic_toggle_wifi_on = 2130837851;
        public static final int ic_unchecked_red = 2130837852;
        public static final int ic_update = 2130837853;
        public static final int lock_check = 2130837854;
        public static final int mailbox = 2130837855;
        public static final int owl_white = 2130837856;
        public static final int phone_normal = 2130837857;
        public static final int radio_area_off = 2130837858;
        public static final int radio_area_on = 2130837859;
        public static final int radio_button_off = 2130837860;
        public static final int radio_button_on = 2130837861;
        public static final int shortcut_material_launch_normal = 2130837862;
        public static final int swipe_me_check = 2130837863;
        public static final int swipedial_add_btn = 2130837864;
        public static final int tick = 2130837865;
        public static final int tray_bg_inner_left = 2130837866;
        public static final int tray_bg_inner_right = 2130837867;
        public static final int tray_bg_left = 2130837868;
        public static final int tray_bg_right = 2130837869;
        public static final int unchecked_small = 2130837870;
        public static final int widget_autorotate_disable = 2130837871;
        public static final int widget_autorotate_enable = 2130837872;
        public static final int widget_flashlight_disable = 2130837873;
        public static final int widget_flashlight_enable = 2130837874;
        public static final int widget_more = 2130837875;
        public static final int widget_ringer_normal = 2130837876;
        public static final int widget_silent = 2130837877;
        public static final int widget_vibrate = 2130837878;
    }

    /**
     * Every field here is a public static final int with a constant initializer, so each is a
     * compile-time constant that javac copies into any class that reads it. A class compiled against
     * older values keeps those old numbers until it is rebuilt, so a change to any value here has to
     * go together with a rebuild of every class that uses it.
     */
    public static final class id {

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
        public static final int all_container = 2131165590;
        public static final int all_container_radio = 2131165591;
        public static final int area_left_bottom = 2131165592;
        public static final int area_left_bottom_container = 2131165593;
        public static final int area_left_middle = 2131165594;
        public static final int area_left_middle_container = 2131165595;
        public static final int area_right_bottom = 2131165596;
        public static final int area_right_bottom_container = 2131165597;
        public static final int area_right_middle = 2131165598;
        public static final int area_right_middle_container = 2131165599;
        public static final int area_text = 2131165600;
        public static final int avatar_letter = 2131165601;
        public static final int bottom_bar = 2131165602;
        public static final int cancel = 2131165603;
        public static final int cancel_button = 2131165604;
        public static final int cc_btn_edit = 2131165605;
        public static final int cc_dialog_cancel = 2131165606;
        public static final int cc_dialog_confirm = 2131165607;
        public static final int cc_dialog_indicator = 2131165608;
        public static final int cc_dialog_pager = 2131165609;
        public static final int cc_dialog_root = 2131165610;
        public static final int cc_dialog_title = 2131165611;
        public static final int cc_gv_chooser = 2131165612;
        public static final int cc_tv_description = 2131165613;
        public static final int check_icon = 2131165614;
        public static final int checked = 2131165615;
        public static final int chooser_adapter_item_icon = 2131165616;
        public static final int chooser_adapter_item_label = 2131165617;
        public static final int chooser_adapter_item_remove = 2131165618;
        public static final int confirm = 2131165619;
        public static final int confirm_button = 2131165620;
        public static final int content = 2131165621;
        public static final int customized_tray_check_box = 2131165622;
        public static final int customized_tray_edit_button = 2131165623;
        public static final int customized_tray_item = 2131165624;
        public static final int customized_tray_name_edit = 2131165625;
        public static final int detail_text_view = 2131165626;
        public static final int dialog_title = 2131165627;
        public static final int enable_check_box = 2131165628;
        public static final int feedback_item = 2131165629;
        public static final int hint_view = 2131165630;
        public static final int icon = 2131165631;
        public static final int indicator_icon = 2131165632;
        public static final int initial_setting_item = 2131165633;
        public static final int inline_contact_list = 2131165634;
        public static final int item_url = 2131165635;
        public static final int launched_and_not_full_screen_container = 2131165636;
        public static final int launched_and_not_full_screen_container_radio = 2131165637;
        public static final int list_options = 2131165638;
        public static final int listview = 2131165639;
        public static final int mainlist = 2131165640;
        public static final int message = 2131165641;
        public static final int name = 2131165642;
        public static final int name_text_view = 2131165643;
        public static final int notification_item = 2131165644;
        public static final int notification_text = 2131165645;
        public static final int number = 2131165646;
        public static final int only_launched_container = 2131165647;
        public static final int only_launched_container_radio = 2131165648;
        public static final int open_tray = 2131165649;
        public static final int rating_item = 2131165650;
        public static final int right_button = 2131165651;
        public static final int rr_item_suggestion_list = 2131165652;
        public static final int search2_header = 2131165653;
        public static final int search_clear = 2131165654;
        public static final int search_text = 2131165655;
        public static final int section_title = 2131165656;
        public static final int seekbar = 2131165657;
        public static final int share_item = 2131165658;
        public static final int show_type_item = 2131165659;
        public static final int show_type_text = 2131165660;
        public static final int status = 2131165661;
        public static final int subtitle = 2131165662;
        public static final int summary = 2131165663;
        public static final int tips_cancel = 2131165664;
        public static final int tips_ok = 2131165665;
        public static final int tips_text = 2131165666;
        public static final int tips_title = 2131165667;
        public static final int title = 2131165668;
        public static final int title_button = 2131165669;
        public static final int tray_text = 2131165670;
        public static final int trigger_area_item = 2131165671;
        public static final int update = 2131165672;
        public static final int version_code = 2131165673;
        public static final int version_text = 2131165674;
        public static final int version_update_item = 2131165675;
    }

    /**
     * Each constant is an Android resource ID for a layout, in the form 0xPPTTEEEE: package byte 0x7f
     * for the app's own resources, type byte 0x03 for layouts here, and a 16-bit entry index.
     * Inflation finds layouts by this number, so every value must agree with the packaged resource
     * table or a different layout, or a Resources$NotFoundException, results.
     */
    public static final class layout {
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
        public static final int activity_base = 2130903135;
        public static final int activity_customized_tray_setting = 2130903136;
        public static final int activity_main_setting = 2130903138;
        public static final int activity_no_disturbing_setting = 2130903139;
        public static final int activity_notification_setting = 2130903140;
        public static final int activity_trigger_area_setting = 2130903141;
        public static final int attachment_indicator_item = 2130903142;
        public static final int chooser_adapter_item = 2130903143;
        public static final int contact_picker = 2130903144;
        public static final int contact_picker2 = 2130903145;
        public static final int contact_picker_item = 2130903146;
        public static final int dialog_app_chooser = 2130903147;
        public static final int dialog_check_update = 2130903148;
        public static final int dialog_list_picker = 2130903149;
        public static final int grid_chooser = 2130903150;
        public static final int guide_settings = 2130903151;
        public static final int item_browser = 2130903152;
        public static final int item_guide_list = 2130903153;
        public static final int item_suggestion_list = 2130903154;
        public static final int slide_view = 2130903155;
        public static final int tray_base_layout = 2130903156;
        public static final int view_section_header = 2130903157;
        public static final int view_tips_panel = 2130903158;
    }

    /**
     * Menu IDs use type byte 0x0c, covering five entries 0x0000 to 0x0004.
     */
    public static final class menu {
        public static final int sfl_actionbar_call_record_detail=0x7f0c0000;
        public static final int sfl_actionbar_feedback=0x7f0c0001;
        public static final int sfl_actionbar_usercenter=0x7f0c0002;
        public static final int sfl_actionbar_usercenter_edit=0x7f0c0003;
        public static final int sfl_main=0x7f0c0004;
    }

    /**
     * Raw resource IDs use type byte 0x06, entries 0x0000 and 0x0001.
     */
    public static final class raw {
        public static final int sfl_channel_code=0x7f060000;
        public static final int sfl_displayed_version=0x7f060001;
    }

    /**
     * Android string resource identifiers. Each field is a static final int with a constant
     * initializer, so javac copies the value into every class that reads it. A changed number here
     * reaches only callers recompiled against this class. Callers built earlier keep the old
     * identifier and may resolve a different string.
     */
    public static final class string {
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
        public static final int abc_feedback_subject = 2131362151;
        public static final int abc_feedback_to_email = 2131362152;
        public static final int activity_recognition_permission_setting = 2131362153;
        public static final int all_screen = 2131362154;
        public static final int already_latest_version = 2131362155;
        public static final int app_usage_hint_generic_message = 2131362156;
        public static final int ask_to_select_a_mode = 2131362157;
        public static final int auto_update_failed = 2131362158;
        public static final int check_update = 2131362159;
        public static final int choose_apps_dialog_title = 2131362160;
        public static final int contact_illegal_param_call_dialog_msg = 2131362161;
        public static final int customized_tray = 2131362162;
        public static final int default_customize_name = 2131362163;
        public static final int dialog_btn_done = 2131362164;
        public static final int dialog_tips_text = 2131362165;
        public static final int dialog_tips_text_new = 2131362166;
        public static final int dialog_tips_title = 2131362167;
        public static final int dialog_tips_title_new = 2131362168;
        public static final int edit_name = 2131362169;
        public static final int enjoy = 2131362170;
        public static final int file_transfer_mode_or_charging_only_mode = 2131362171;
        public static final int guide_summary_autostart = 2131362172;
        public static final int guide_summary_showing_on_top = 2131362173;
        public static final int guide_title_autostart = 2131362174;
        public static final int guide_title_showing_on_top = 2131362175;
        public static final int keeper_desc_no_disturbing = 2131362176;
        public static final int keeper_desc_notification = 2131362177;
        public static final int left = 2131362178;
        public static final int length_limited_edit_name_msg = 2131362179;
        public static final int locker_launched_and_not_full_screen = 2131362180;
        public static final int more_apps = 2131362181;
        public static final int no_phone_number = 2131362182;
        public static final int notification_center = 2131362183;
        public static final int notification_center_feature_setting_summary = 2131362184;
        public static final int notification_intro_name = 2131362185;
        public static final int notification_update_name = 2131362186;
        public static final int only_locker_launched = 2131362187;
        public static final int permission_setting = 2131362188;
        public static final int please_input_name = 2131362189;
        public static final int right = 2131362190;
        public static final int section_title_home = 2131362191;
        public static final int section_title_mostly_used = 2131362192;
        public static final int section_title_quick_settings = 2131362193;
        public static final int section_title_shortcut = 2131362194;
        public static final int show_type_settings = 2131362195;
        public static final int smart_swipe_me = 2131362196;
        public static final int support_share = 2131362197;
        public static final int toast_auto = 2131362198;
        public static final int toast_brightness = 2131362199;
        public static final int toast_disabling_generic = 2131362200;
        public static final int toast_enabling_generic = 2131362201;
        public static final int toggle_airplane_mode = 2131362202;
        public static final int toggle_appsetting = 2131362203;
        public static final int toggle_bluetooth = 2131362204;
        public static final int toggle_brightness = 2131362205;
        public static final int toggle_cache = 2131362206;
        public static final int toggle_camera = 2131362207;
        public static final int toggle_home = 2131362208;
        public static final int toggle_location = 2131362209;
        public static final int toggle_max_reached = 2131362210;
        public static final int toggle_mobiledata = 2131362211;
        public static final int toggle_settings = 2131362212;
        public static final int toggle_wifi = 2131362213;
        public static final int tray_closed = 2131362214;
        public static final int tray_opened = 2131362215;
        public static final int trigger_toast = 2131362216;
        public static final int tts_unsupported_auto_start_message = 2131362217;
        public static final int tts_unsupported_float_window_message = 2131362218;
        public static final int unsupported_feature = 2131362219;
        public static final int update_title = 2131362220;
        public static final int update_title_text = 2131362221;
        public static final int version_info_format = 2131362222;
        public static final int widget_flashlight = 2131362223;
        public static final int widget_orientation = 2131362224;
        public static final int widget_ringer_normal = 2131362225;
        public static final int widget_ringer_silent = 2131362226;
        public static final int widget_ringer_vibrate = 2131362227;
        public static final int widget_state_off = 2131362228;
        public static final int widget_state_on = 2131362229;
        public static final int widget_toolbar = 2131362230;
    }

    /**
     * Android style resource identifiers, inlined into callers like the string ones. They run from
     * 2131427328 (0x7F0B0000, entry 0) to 2131427344 (entry 16), which gives 17 fields.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131427339;
        public static final int AppTheme = 2131427340;
        public static final int DialogStyle = 2131427344;
        public static final int setting_group_txt = 2131427343;
        public static final int setting_summary_txt = 2131427342;
        public static final int setting_title_txt = 2131427341;
        public static final int sfl_ActionBarBack = 2131427335;
        public static final int sfl_ActionBarBackNoShadow = 2131427336;
        public static final int sfl_ActionBarBackOverlay = 2131427338;
        public static final int sfl_ActionBarButtonStyle = 2131427337;
        public static final int sfl_ActionBarNoShadow = 2131427334;
        public static final int sfl_ActionBarOverflow = 2131427329;
        public static final int sfl_ActionMenuTextAppearance = 2131427330;
        /**
         * sfl_AppBaseTheme holds the lowest value, 2131427328, even though it is declared near the
         * end.
         */
        public static final int sfl_AppBaseTheme = 2131427328;
        public static final int sfl_AppTheme = 2131427331;
        public static final int sfl_NoTitleTransparent = 2131427333;
        public static final int sfl_NoTitleWelcome = 2131427332;
        public static final int Dialog = 2131427345;
        public static final int DialogDim = 2131427346;
    }
}
