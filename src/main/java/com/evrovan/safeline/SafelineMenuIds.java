/*
 * Names the menu resource ids as int constants, one per menu, in the order of their values.
 */
package com.evrovan.safeline;

/**
 * Five consecutive values, 2131492864 to 2131492868. Callers get copies at compile time.
 */
public final class SafelineMenuIds {
    public static final int sfl_actionbar_call_record_detail = 2131492864;
    public static final int sfl_actionbar_feedback = 2131492865;
    public static final int sfl_actionbar_usercenter = 2131492866;
    public static final int sfl_actionbar_usercenter_edit = 2131492867;
    public static final int sfl_main = 2131492868;
}
