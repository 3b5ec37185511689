/*
 * Static accessors for setting flags kept through PreferenceHelper, each pairing a getter with a
 * default and a setter on the same key. Readers get the stored value, or the default when nothing
 * is stored, so the defaults decide first-run behavior.
 */
package com.evrovan.safeline.app.setting;

import com.evrovan.safeline.app.util.PreferenceHelper;

public class SettingPrefs {

    /**
     * Public and not final, so reassigning it moves both getBlockRulesId and setBlockRulesId to
     * another key.
     */
    public static String blockRulesIdKey = "block_rules_id";

    // 标识陌生号码
    public static boolean isMarkStrangerEnabled() {
        // Defaults to true, so strangers are marked until this is turned off.
        return PreferenceHelper.getInstance().getBoolean("mark_stranger_switch", true);
    }

    public static void setMarkStrangerEnabled(boolean enable) {
        PreferenceHelper.getInstance().putBoolean("mark_stranger_switch", enable);
    }

    // 呼入弹窗
    public static boolean isPopupIdentityDialogEnabled() {
        return PreferenceHelper.getInstance().getBoolean("popup_identity_dialog", true);
    }

    public static void setPopupIdentityDialogEnabled(boolean enable) {
        PreferenceHelper.getInstance().putBoolean("popup_identity_dialog", enable);
    }

    // 设置拦截通知方式
    public static int getSystemNotificationType() {
        // Default 1 is the display-all choice in SettingNotificationActivity; 2 and 3 are no
        // blacklist and conceal number.
        return PreferenceHelper.getInstance().getInt("setting_system_notification_type", 1);
    }

    public static void setSystemNotificationType(int type) {
        PreferenceHelper.getInstance().putInt("setting_system_notification_type", type);
    }

    // 拦截未显示号码隐藏电话
    public static boolean isBlockNullPhoneEnabled() {
        // Off by default, unlike the mark, popup and report switches.
        return PreferenceHelper.getInstance().getBoolean("be_block_null_phone_new_key", false);
    }

    public static void setBlockNullPhoneEnabled(boolean enable) {
        PreferenceHelper.getInstance().putBoolean("be_block_null_phone_new_key", enable);
    }

    // 获取选中的拦截规则
    public static int getBlockRulesId() {
        return PreferenceHelper.getInstance().getInt(blockRulesIdKey, 0);
    }

    public static void setBlockRulesId(int id) {
        PreferenceHelper.getInstance().putInt(blockRulesIdKey, id);
    }

    // 举报消息开关
    public static boolean isAllowReportMessage() {
        return PreferenceHelper.getInstance().getBoolean("setting_allow_report_message", true);
    }

    public static void setAllowReportMessage(boolean enable) {
        PreferenceHelper.getInstance().putBoolean("setting_allow_report_message", enable);
    }
}
