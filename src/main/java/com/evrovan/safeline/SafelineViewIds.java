/*
 * Gives the view ids used by this package one home, as public static final int fields of a class
 * that holds no other state and no methods. Most fields copy the field of the same name from
 * com.tencent.mtt.external.sogou_mobile.R.id, so their values are whatever that class defines. The
 * rest are hexadecimal literals written here, which follow no other class. No field refers to
 * another field of this class, so the order of declarations has no effect on any value.
 */
package com.evrovan.safeline;

/**
 * The class is final and holds only static fields, so callers read values as SafelineViewIds.name
 * and the class is never extended; adding a field changes nothing for existing readers.
 */
public final class SafelineViewIds {
    /**
     * Every aliased field here has exactly the name of the R.id field it copies. If a source field
     * is renamed or removed, this class fails to compile instead of keeping a value that no longer
     * exists there.
     */
    public static final int always = com.tencent.mtt.external.sogou_mobile.R.id.always;
    public static final int never = com.tencent.mtt.external.sogou_mobile.R.id.never;
    /**
     * The four edit_ ids keep unprefixed names like always and never. The sfl_ prefix used by most
     * later fields is part of the R.id names as well, so no aliased field is renamed on the way
     * in.
     */
    public static final int edit_noedit = com.tencent.mtt.external.sogou_mobile.R.id.edit_noedit;
    public static final int edit_phone_region = com.tencent.mtt.external.sogou_mobile.R.id.edit_phone_region;
    public static final int edit_text = com.tencent.mtt.external.sogou_mobile.R.id.edit_text;
    public static final int edit_validate = com.tencent.mtt.external.sogou_mobile.R.id.edit_validate;
    public static final int changing = com.tencent.mtt.external.sogou_mobile.R.id.changing;
    public static final int sfl_contact_letter_list_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_contact_letter_list_view;
    /**
     * The six sfl_call_info ids are separate fields with separate sources. Code that tells them
     * apart relies on R.id giving them different values.
     */
    public static final int sfl_call_info_tag = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_tag;
    public static final int sfl_call_info_sub = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_sub;
    public static final int sfl_call_info_indict = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_indict;
    public static final int sfl_call_info_caller = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_caller;
    public static final int sfl_call_info_avatar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_avatar;
    public static final int sfl_call_info_bg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_info_bg;
    /**
     * This is a lone list id between the call info group and the frame and navigation ids. Its
     * value moves whenever R.id.sfl_call_record_listview does.
     */
    public static final int sfl_call_record_listview = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_listview;
    public static final int sfl_entire_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_entire_view;
    public static final int sfl_contact_normal_frame = com.tencent.mtt.external.sogou_mobile.R.id.sfl_contact_normal_frame;
    /**
     * The settings, navigation and title ids that follow are all aliased. Adding another one means
     * adding the same-named field to R.id first, or the new line fails to compile.
     */
    public static final int sfl_setting = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting;
    public static final int sfl_navigation_bar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_bar;
    public static final int sfl_navigation_back_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_back_icon;
    public static final int sfl_tv_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_title;
    public static final int sfl_tv_select = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_select;
    public static final int sfl_tv_add_phone_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_add_phone_number;
    public static final int sfl_tv_add_prefix = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_add_prefix;
    public static final int sfl_tv_add_call_record = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_add_call_record;
    public static final int sfl_tv_add_contacts = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_add_contacts;
    /**
     * sfl_header is a literal and therefore a compile-time constant. Other classes that read it
     * get the number inlined when they are compiled, so a change here reaches only code that is
     * recompiled. It also never follows a change made in R.id.
     */
    public static final int sfl_header = 0x7f0700d1;
    public static final int sfl_tv_finish = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_finish;
    public static final int sfl_phone_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_phone_icon;
    public static final int sfl_edit_phone_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_edit_phone_number;
    public static final int sfl_delete_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_delete_icon;
    public static final int sfl_img_check = com.tencent.mtt.external.sogou_mobile.R.id.sfl_img_check;
    public static final int sfl_black_contact_name = com.tencent.mtt.external.sogou_mobile.R.id.sfl_black_contact_name;
    public static final int sfl_bottom_line = com.tencent.mtt.external.sogou_mobile.R.id.sfl_bottom_line;
    public static final int sfl_black_contact_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_black_contact_number;
    public static final int sfl_tv_black_name = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_black_name;
    public static final int sfl_tv_black_context = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_black_context;
    public static final int sfl_navigation_select_bar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_select_bar;
    public static final int sfl_add_bar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_add_bar;
    public static final int sfl_delete_bar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_delete_bar;
    /**
     * The blacklist and blocklist ids are different names with different sources, so one cannot
     * stand in for the other.
     */
    public static final int sfl_blacklist_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_blacklist_view;
    public static final int sfl_blocklist_item_select_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_blocklist_item_select_icon;
    /**
     * As a constant expression, this literal can serve as a case label in a switch. An aliased
     * field can do so only when its R.id source is itself a constant expression.
     */
    public static final int sfl_blocklist_item_icon = 0x7f0700e1;
    public static final int sfl_tv_block_name = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_block_name;
    public static final int sfl_tv_block_context = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_block_context;
    public static final int sfl_blocklist_item_select_bg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_blocklist_item_select_bg;
    public static final int sfl_tv_notify_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_notify_title;
    public static final int sfl_tv_notify_time = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_notify_time;
    public static final int sfl_tv_notify_context = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_notify_context;
    public static final int sfl_radio_unknown_number_only = com.tencent.mtt.external.sogou_mobile.R.id.sfl_radio_unknown_number_only;
    public static final int sfl_radio_black_list_only = com.tencent.mtt.external.sogou_mobile.R.id.sfl_radio_black_list_only;
    public static final int sfl_radio_block_non_white_only = com.tencent.mtt.external.sogou_mobile.R.id.sfl_radio_block_non_white_only;//拦截所有非白名单号
    /**
     * This is a literal like sfl_header, so the same inlining rule applies to any class that reads
     * sfl_blocklist_call_view.
     */
    public static final int sfl_blocklist_call_view = 0x7f0700eb;
    public static final int sfl_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_title;
    public static final int sfl_report_text = com.tencent.mtt.external.sogou_mobile.R.id.sfl_report_text;
    public static final int sfl_exception_right_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_exception_right_btn;
    public static final int sfl_exception_left_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_exception_left_btn;
    /**
     * All six setting entry ids are aliased. A caller comparing against them gets whatever values
     * R.id assigns, with nothing fixed here.
     */
    public static final int sfl_setting_blocked_calls = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_blocked_calls;
    public static final int sfl_setting_block_rules = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_block_rules;
    public static final int sfl_setting_conceal_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_conceal_number;
    public static final int sfl_setting_black_list_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_black_list_number;
    public static final int sfl_setting_white_list_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_white_list_number;
    public static final int sfl_setting_block_notif_reminder = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_block_notif_reminder;
    /**
     * These call record detail ids are all aliased. The related sfl_call_record_detail_circle is a
     * literal declared at the very end of the class, not in this group.
     */
    public static final int sfl_call_record_detail_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_title;
    public static final int sfl_call_record_icon_calltype = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_icon_calltype;
    public static final int sfl_call_record_detail_subtitle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_subtitle;
    public static final int sfl_call_record_details_operator_panel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_details_operator_panel;
    public static final int sfl_call_record_detail_action_call = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_action_call;
    public static final int sfl_call_record_detail_action_sms = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_action_sms;
    public static final int sfl_call_record_detail_caller_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller_title;
    public static final int sfl_call_record_detail_caller_subtitle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller_subtitle;
    public static final int sfl_call_record_detail_caller_subtitle_tv1 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller_subtitle_tv1;
    public static final int sfl_call_record_detail_caller_subtitle_tv2 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller_subtitle_tv2;
    public static final int sfl_call_record_detail_caller_bg_avatar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller_bg_avatar;
    public static final int sfl_call_record_detail_caller = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_caller;

    public static final int sfl_slg_view_paper = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_view_paper;
    //通话记录
    public static final int sfl_recordlist = com.tencent.mtt.external.sogou_mobile.R.id.sfl_recordlist;
    /**
     * These two empty-tip fields differ only by the word detail and read different R.id fields, so
     * code must use the exact name it needs.
     */
    public static final int sfl_call_record_detail_empty_tip = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_detail_empty_tip;
    public static final int sfl_call_record_empty_tip = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_record_empty_tip;
    //欺诈保护显示
    public static final int sfl_call_show_frame = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_frame;
    /**
     * The three part ids and the append, map, id, region, avatar and close ids below are
     * independent fields. Each is copied from its own R.id source.
     */
    public static final int sfl_call_show_top_part = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_top_part;
    public static final int sfl_call_show_center_part = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_center_part;
    public static final int sfl_call_show_bottom_part = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_bottom_part;
    public static final int sfl_call_show_append_info = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_append_info;
    public static final int sfl_call_show_map = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_map;
    public static final int sfl_call_show_map_frame = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_map_frame;
    public static final int sfl_call_show_id = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_id;
    public static final int sfl_call_show_region = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_region;
    public static final int sfl_call_show_avatar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_avatar;
    public static final int sfl_call_show_close_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_close_btn;
    /**
     * The two space holder ids differ only by their trailing digit, and each copies its own R.id
     * field.
     */
    public static final int sfl_call_show_space_holder1 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_space_holder1;
    public static final int sfl_call_show_space_holder2 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_show_space_holder2;
   
    //横条通知
    public static final int sfl_confirm_dialog_anim_layer = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dialog_anim_layer;
    /**
     * Several names in this group carry spellings such as layyer, dilog and cancle. They must stay
     * as written because each has to equal its R.id source.
     */
    public static final int sfl_confirm_dialog_content_layyer = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dialog_content_layyer;
    public static final int sfl_confirm_dialog_anim_bg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dialog_anim_bg;
    public static final int sfl_confirm_dilog_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_title;
    public static final int sfl_confirm_dilog_subtitle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_subtitle;
    public static final int sfl_title_message_spliter = com.tencent.mtt.external.sogou_mobile.R.id.sfl_title_message_spliter;
    public static final int sfl_title_message_spliter_fill = com.tencent.mtt.external.sogou_mobile.R.id.sfl_title_message_spliter_fill;
    public static final int sfl_confirm_dilog_simple_panel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_simple_panel;
    public static final int sfl_confirm_dilog_msg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_msg;
    public static final int sfl_confirm_dilog_cancle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_cancle;
    public static final int sfl_confirm_dilog_ok = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_ok;
    /**
     * The dialog_confirm button ids and the confirm_dilog button ids above are distinct fields
     * with distinct R.id sources, so one cannot replace the other.
     */
    public static final int sfl_dialog_confirm_right_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_dialog_confirm_right_btn;
    public static final int sfl_dialog_confirm_left_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_dialog_confirm_left_btn;
    public static final int sfl_dialog_confirm_content = com.tencent.mtt.external.sogou_mobile.R.id.sfl_dialog_confirm_content;
    public static final int sfl_confirm_dilog_oprator_ok_cancel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_oprator_ok_cancel;
    public static final int sfl_confirm_dilog_operator_sep_line = com.tencent.mtt.external.sogou_mobile.R.id.sfl_confirm_dilog_operator_sep_line;
    /**
     * These are four literals in a row. Their values are not contiguous and none of them reads
     * R.id, so they keep these numbers whatever R.id holds.
     */
    public static final int sfl_v_icon = 0x7f070125;
    public static final int sfl_tv_text = 0x7f070126;
    public static final int sfl_v_select_icon = 0x7f07012a;
    public static final int sfl_v_select_flag = 0x7f070136;

    //标记号码Toast
    public static final int sfl_mini_mark_toast_frame = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_toast_frame;
    public static final int sfl_mini_mark_toast_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_toast_icon;
    public static final int sfl_mini_mark_toast_msg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_toast_msg;
    //标记号码流氓SPAM对话框
    public static final int sfl_mini_mark_content_area = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_content_area;
    public static final int sfl_mini_mark_tag_list = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_tag_list;
    public static final int sfl_mini_mark_mask_msg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_mask_msg;
    public static final int sfl_mini_mark_content_scroll = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_content_scroll;
    public static final int sfl_mini_mark_input_tag_pannel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_input_tag_pannel;
    public static final int sfl_mini_mark_new_tag_edit_text = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_new_tag_edit_text;
    public static final int sfl_mini_mark_new_tag_commit_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_new_tag_commit_btn;
    public static final int sfl_mini_mark_deletetag = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_deletetag;
    public static final int sfl_mini_mark_tag_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_tag_icon;
    public static final int sfl_mini_mark_tag_icon_other_mask = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_tag_icon_other_mask;
    public static final int sfl_mini_mark_tag = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_tag;
    public static final int sfl_mini_mark_entire_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_entire_view;
    public static final int sfl_mini_mark_content_list_bg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_content_list_bg;
    public static final int sfl_mini_mark_content_list_anim_layer = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_content_list_anim_layer;
    public static final int sfl_mini_mark_txt_mark_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_txt_mark_title;
    public static final int sfl_mini_mark_title_mark_as = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_title_mark_as;
    public static final int sfl_mini_mark_title_mark_suc = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_title_mark_suc;
    public static final int sfl_mini_mark_title_mark_delete = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_title_mark_delete;
    public static final int sfl_mini_mark_title_mark_delete_tag = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_title_mark_delete_tag;
    public static final int sfl_mini_mark_tag_icon_area = com.tencent.mtt.external.sogou_mobile.R.id.sfl_mini_mark_tag_icon_area;
    /**
     * Several manual_dialog names parallel names in the confirm dialog group. Each one still reads
     * a different R.id field than its look-alike.
     */
    public static final int sfl_manual_dialog_cancle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_cancle;
    public static final int sfl_manual_dialog_ok = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_ok;
    public static final int sfl_manual_dialog_title_inner = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_title_inner;
    public static final int sfl_manual_dialog_content_bg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_content_bg;
    public static final int sfl_manual_dialog_anim_layer = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_anim_layer;
    public static final int sfl_manual_dialog_entire_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_entire_view;
    public static final int sfl_manual_dialog_message_desc = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_message_desc;
    public static final int sfl_manual_dialog_message_list = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_message_list;
    public static final int sfl_manual_dialog_oprator_ok_cancel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_manual_dialog_oprator_ok_cancel;
    public static final int sfl_shadowtop = com.tencent.mtt.external.sogou_mobile.R.id.sfl_shadowtop;
    public static final int sfl_view_paper = com.tencent.mtt.external.sogou_mobile.R.id.sfl_view_paper;
    /**
     * Three button-related ids sit together here: sfl_btn_confirm, sfl_btn and, after a blank
     * line, sfl_button_text. All three are aliased.
     */
    public static final int sfl_btn_confirm = com.tencent.mtt.external.sogou_mobile.R.id.sfl_btn_confirm;
    public static final int sfl_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_btn;

    public static final int sfl_button_text = com.tencent.mtt.external.sogou_mobile.R.id.sfl_button_text;

    public static final int sfl_navigation_edit_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_edit_icon;
    public static final int sfl_navigation_edit_bar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_edit_bar;
    public static final int sfl_tv_cancel = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_cancel;
    /**
     * These are four literals with consecutive values. Nothing in this class depends on that
     * order, because each is read only by its name, so inserting another literal between them
     * would not shift the others.
     */
    public static final int sfl_operator_dialog_item_name = 0x7f07015e;
    public static final int sfl_operator_dialog_anim_bg = 0x7f07015f;
    public static final int sfl_operator_dialog_item_list = 0x7f070160;
    public static final int sfl_operator_dialog_title = 0x7f070161;
    /**
     * The settings-entry ids and the two call setting ids are aliased, so their spellings must
     * match R.id exactly.
     */
    public static final int sfl_setting_callsettings = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_callsettings;
    public static final int sfl_setting_about = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_about;
    public static final int sfl_call_setting_tagbox_stranger_calls = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_setting_tagbox_stranger_calls;
    public static final int sfl_call_setting_pop_number_indentity = com.tencent.mtt.external.sogou_mobile.R.id.sfl_call_setting_pop_number_indentity;

    /**
     * Select all and unselect all are separate aliased fields whose values both come from R.id.
     */
    public static final int sfl_tv_select_all = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_select_all;
    public static final int sfl_tv_unselect_all = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_unselect_all;
    public static final int sfl_setting_item_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_title;
    public static final int sfl_setting_item_info_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_info_icon;
    public static final int sfl_setting_feedback_desc = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_feedback_desc;
    public static final int sfl_setting_item_select = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_select;
    public static final int sfl_setting_item_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_icon;
    public static final int sfl_setting_item_desc = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_desc;
    public static final int sfl_setting_item_slide = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_slide;
    public static final int sfl_setting_item_underline = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_item_underline;
    /**
     * Three setting item ids are literals, although the other sfl_setting_item fields above are
     * aliased. A caller cannot assume that every field with this prefix follows R.id.
     */
    public static final int sfl_setting_item_arrow = 0x7f07008e;
    public static final int sfl_setting_item_new_count = 0x7f07016a;
    public static final int sfl_setting_item_new_count_icon = 0x7f07016b;
    public static final int sfl_setting_notification_dispalay_all = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_notification_dispalay_all;
    public static final int sfl_setting_notification_dispalay_noblacklist = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_notification_dispalay_noblacklist;
    public static final int sfl_setting_notification_dispalay_concealnumber = com.tencent.mtt.external.sogou_mobile.R.id.sfl_setting_notification_dispalay_concealnumber;

    /**
     * Every about-page id in this block is aliased. Each of the upgrade fields, including the bare
     * sfl_about_function_upgrade, must be named exactly as in R.id.
     */
    public static final int sfl_about_icon_logo = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_icon_logo;
    public static final int sfl_safeline_text = com.tencent.mtt.external.sogou_mobile.R.id.sfl_safeline_text;
    public static final int sfl_about_version_current = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_version_current;
    public static final int sfl_about_function_introduction = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_introduction;
    public static final int sfl_about_function_upgrade_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_title;
    public static final int sfl_about_function_upgrade_arrow = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_arrow;
    public static final int sfl_about_function_upgrade = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade;
    public static final int sfl_about_function_userterms = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_userterms;
    public static final int sfl_about_function_upgrade_progressbar = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_progressbar;
    public static final int sfl_about_function_upgrade_newsigninfo = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_newsigninfo;
    public static final int sfl_about_function_upgrade_downprogress = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_downprogress;
    public static final int sfl_about_function_upgrade_newversion_icon = com.tencent.mtt.external.sogou_mobile.R.id.sfl_about_function_upgrade_newversion_icon;

    /**
     * All account center and account edit ids here are aliased, and so is sfl_crop_image, which
     * sits among them.
     */
    public static final int sfl_account_center_user_img = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_center_user_img;
    public static final int sfl_account_center_number = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_center_number;
    public static final int sfl_account_center_region = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_center_region;
    public static final int sfl_account_center_email = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_center_email;
    public static final int sfl_account_edit_exit = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_edit_exit;
    public static final int sfl_account_edit_nickname = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_edit_nickname;
    public static final int sfl_account_edit_scroll = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_edit_scroll;
    public static final int sfl_crop_image = com.tencent.mtt.external.sogou_mobile.R.id.sfl_crop_image;
    public static final int sfl_account_edit_user_img_circle = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_edit_user_img_circle;
    public static final int sfl_account_edit_user_img = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_edit_user_img;

    /**
     * All seventeen register ids are aliased. When R.id values change, this whole group follows
     * without any edit here.
     */
    public static final int sfl_account_register_entire_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_entire_view;
    public static final int sfl_account_register_verify = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_verify;
    public static final int sfl_account_register_header = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_header;
    public static final int sfl_account_register_header_image = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_header_image;
    public static final int sfl_account_register_fillspace = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_fillspace;
    public static final int sfl_account_register_region = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_region;
    public static final int sfl_account_register_phone = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_phone;
    public static final int sfl_account_register_validate = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_validate;
    public static final int sfl_account_register_btn_checklogin = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_btn_checklogin;
    public static final int sfl_account_register_terms_frame = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_terms_frame;
    public static final int sfl_account_register_check_terms = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_check_terms;
    public static final int sfl_account_register_tips = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_tips;
    public static final int sfl_account_register_terms = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_terms;
    public static final int sfl_account_register_privacy = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_privacy;
    public static final int sfl_account_register_success = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_success;
    public static final int sfl_account_register_header_image_suc = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_header_image_suc;
    public static final int sfl_account_register_back_btn = com.tencent.mtt.external.sogou_mobile.R.id.sfl_account_register_back_btn;

    /**
     * The two choose-region item ids and the region list id further down are aliased.
     */
    public static final int sfl_choose_region_item_region = com.tencent.mtt.external.sogou_mobile.R.id.sfl_choose_region_item_region;
    public static final int sfl_choose_region_item_code = com.tencent.mtt.external.sogou_mobile.R.id.sfl_choose_region_item_code;
    /**
     * The sfl_slg_edittext ids are split. These four and sfl_slg_edittext_clear further down are
     * aliased, while seven more with the same prefix are literals declared after the tab
     * navigation ids.
     */
    public static final int sfl_slg_edittext_editview = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_edittext_editview;
    public static final int sfl_slg_edittext_clearphone = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_edittext_clearphone;
    public static final int sfl_slg_edittext_search = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_edittext_search;
    public static final int sfl_slg_edittext_underline = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_edittext_underline;
    public static final int sfl_choose_region_list = com.tencent.mtt.external.sogou_mobile.R.id.sfl_choose_region_list;
    /**
     * The three load ids are aliased and independent of the empty-view ids that follow.
     */
    public static final int sfl_load_parent = com.tencent.mtt.external.sogou_mobile.R.id.sfl_load_parent;
    public static final int sfl_load_progress = com.tencent.mtt.external.sogou_mobile.R.id.sfl_load_progress;
    public static final int sfl_load_message = com.tencent.mtt.external.sogou_mobile.R.id.sfl_load_message;


    public static final int sfl_tv_rules_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_rules_title;
    public static final int sfl_tv_rules_tip = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_rules_tip;
    
    /**
     * sfl_slg_edittext_clear is aliased and separate from sfl_slg_edittext_clearphone above. The
     * two names read different R.id fields.
     */
    public static final int sfl_slg_edittext_clear = com.tencent.mtt.external.sogou_mobile.R.id.sfl_slg_edittext_clear;
    /**
     * All six empty-view ids are aliased, including sfl_empty_loading.
     */
    public static final int sfl_empty_view = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_view;
    public static final int sfl_empty_vg = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_vg;
    public static final int sfl_empty_img = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_img;
    public static final int sfl_empty_title = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_title;
    public static final int sfl_empty_detail = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_detail;
    public static final int sfl_empty_loading = com.tencent.mtt.external.sogou_mobile.R.id.sfl_empty_loading;

    public static final int sfl_contact_empty_tip = com.tencent.mtt.external.sogou_mobile.R.id.sfl_contact_empty_tip;

    /**
     * The list, contact search list and linear menu ids are all aliased.
     */
    public static final int sfl_list = com.tencent.mtt.external.sogou_mobile.R.id.sfl_list;
    public static final int sfl_list_search_contact = com.tencent.mtt.external.sogou_mobile.R.id.sfl_list_search_contact;
    public static final int sfl_linear_menu = com.tencent.mtt.external.sogou_mobile.R.id.sfl_linear_menu;


    /**
     * The tab navigation, tab button and navigation ids are all aliased, so changes to tab layout
     * ids in R.id carry through here.
     */
    public static final int sfl_tab_navigation = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tab_navigation;
    public static final int sfl_tab_btn_1 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tab_btn_1;
    public static final int sfl_tab_btn_2 = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tab_btn_2;
    public static final int sfl_navigation_mark = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_mark;
    public static final int sfl_navigation_blacklist = com.tencent.mtt.external.sogou_mobile.R.id.sfl_navigation_blacklist;

    /**
     * The seven sfl_slg_edittext literals have consecutive values and are aligned with tabs. As
     * literals they are compile-time constants and do not follow R.id.
     */
    public static final int	sfl_slg_edittext_icon = 0x7f07017c;
    public static final int	sfl_slg_edittext_phone_region = 0x7f07017d;
    public static final int	sfl_slg_edittext_phone_region_tv = 0x7f07017e;
    public static final int	sfl_slg_edittext_textview = 0x7f07017f;
    public static final int	sfl_slg_edittext_arrow = 0x7f070180;
    public static final int	sfl_slg_edittext_reedit = 0x7f070181;
    public static final int	sfl_slg_edittext_valid = 0x7f070182;

    /**
     * The content, ok button, pop dialog back and web view ids below are single aliased fields,
     * each with its own R.id source.
     */
    public static final int sfl_tv_content = com.tencent.mtt.external.sogou_mobile.R.id.sfl_tv_content;
    public static final int sfl_btn_ok = com.tencent.mtt.external.sogou_mobile.R.id.sfl_btn_ok;

    public static final int sfl_pop_dialog_back = com.tencent.mtt.external.sogou_mobile.R.id.sfl_pop_dialog_back;

    public static final int sfl_result_detail_webview = com.tencent.mtt.external.sogou_mobile.R.id.sfl_result_detail_webview;

    /**
     * The four switch ids are aliased. If their R.id sources are not constant expressions, the
     * values are read when this class is initialized rather than inlined into callers. The extra
     * spacing before sfl_switch_net's initializer does not change its value.
     */
    public static final int sfl_switch_log = com.tencent.mtt.external.sogou_mobile.R.id.sfl_switch_log;
    public static final int sfl_switch_call_out = com.tencent.mtt.external.sogou_mobile.R.id.sfl_switch_call_out;
    public static final int sfl_switch_net =  com.tencent.mtt.external.sogou_mobile.R.id.sfl_switch_net;
    public static final int sfl_switch_crash_info = com.tencent.mtt.external.sogou_mobile.R.id.sfl_switch_crash_info;

    public static final int sfl_actionbar_mainframe =     com.tencent.mtt.external.sogou_mobile.R.id.sfl_actionbar_mainframe;
    
    /**
     * The action ids from sfl_action_mark through sfl_action_feedback are literals with
     * consecutive values, the longest run of literals in this class. Unlike the aliased fields,
     * they stay fixed if R.id changes.
     */
    public static final int sfl_action_mark = 0x7f070187;
    public static final int sfl_action_blacklist = 0x7f070188;
    public static final int sfl_action_sendcard = 0x7f070189;
    public static final int sfl_action_edit = 0x7f07018a;
    public static final int sfl_action_add_exist_contact = 0x7f07018b;
    public static final int sfl_action_create_new_contact = 0x7f07018c;
    public static final int sfl_action_copy = 0x7f07018d;
    public static final int sfl_action_delete = 0x7f07018e;
    public static final int sfl_action_clear_record = 0x7f07018f;
    public static final int sfl_action_send = 0x7f070190;
    public static final int sfl_action_finish = 0x7f070191;
    public static final int sfl_action_more = 0x7f070192;
    public static final int sfl_action_usercenter = 0x7f070193;
    public static final int sfl_action_settings = 0x7f070194;
    
    /**
     * sfl_action_feedback continues the same consecutive run after a blank line; the gap in layout
     * is not a gap in value.
     */
    public static final int sfl_action_feedback = 0x7f070195;
	/**
	 * This literal is placed last and indented with a tab, apart from the aliased call record
	 * detail ids. Its value lies outside the action run above it.
	 */
	public static final int sfl_call_record_detail_circle = 0x7f070102;

}
