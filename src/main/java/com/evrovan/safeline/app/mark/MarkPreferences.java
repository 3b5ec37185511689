/*
 * Keeps the user's marking statistics and two marking switches in preferences through
 * PreferenceHelper, behind one eagerly created instance. The mark count, help count and rank are
 * written after a mark or cancel result from the server. The stranger-call switch and the
 * need-mark switch are read with a default of true, so both count as on until something writes
 * false.
 */
package com.evrovan.safeline.app.mark;

import com.evrovan.safeline.app.util.PreferenceHelper;

public class MarkPreferences {

    // 保存的标记个数
    private static final String MARK_NUMBER = "mark_number";

    // 保存的帮标个数
    private static final String MARK_HELP_NUMBER = "mark_help_number";

    // 保存的个人排名
    private static final String MARK_RANK = "mark_rank";

    /* Stranger Notification Switch */
    private static final String KEY_STRANGER_SWITCH = "mark_stranger_switch";

    // 号码是否需要标记的设置项
    public static final String KEY_NUMBER_NEED_MARK = "setting_key_if_number_need_mark";

    private static final MarkPreferences instance = new MarkPreferences();

    private MarkPreferences() {
    }

    public static MarkPreferences getInstance() {
        return instance;
    }

    /**
     * Negative values are skipped, so a result missing a count leaves the stored one in place; for
     * example, (-1, 5) writes only the help count.
     */
    public void saveCounts(int number, int helpNumber) {
        if (number >= 0) {
            saveMarkNumber(number);
        }

        if (helpNumber >= 0) {
            saveHelpNumber(helpNumber);
        }
    }

    public void saveHelpNumber(int number) {
        PreferenceHelper.getInstance().putInt(MARK_HELP_NUMBER, number);
    }

    public void saveMarkNumber(int number) {
        PreferenceHelper.getInstance().putInt(MARK_NUMBER, number);
    }

    public void saveRank(long rank) {
        // The long rank is written through putFloat, so readers of MARK_RANK must use the float
        // accessor.
        PreferenceHelper.getInstance().putFloat(MARK_RANK, (float) rank);
    }

    /** 陌生来电提醒开关  */
    public boolean isStrangerSwitchOn() {
        return PreferenceHelper.getInstance().getBoolean(KEY_STRANGER_SWITCH, true);
    }

    /**是否需要标记  */
    public boolean isNumberNeedMark() {
        return PreferenceHelper.getInstance().getBoolean(KEY_NUMBER_NEED_MARK, true);
    }

    public void enableNumberNeedMark() {
        setNumberNeedMark(true);
    }

    public void setNumberNeedMark(boolean needMark) {
        PreferenceHelper.getInstance().putBoolean(KEY_NUMBER_NEED_MARK, needMark);
    }

}
