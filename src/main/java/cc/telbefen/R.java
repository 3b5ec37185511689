package cc.telbefen;

public final class R {

    public static final class anim {
        public static final int anim_cleaning_rotation_repeat = 2130968576;
        public static final int sfl_fade_out = 2130968577;
        public static final int sfl_rotate = 2130968578;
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
    }
}
