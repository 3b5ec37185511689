/*
 * The declaration order matters: reordering the constants changes which icon each kind gets.
 */
package com.evrovan.safeline.app.widget;

/**
 * Kind of call in the call log; the order indexes CallInfoItemView.ICON_IDS.
 */
public enum CallType {
    CALL_IN,
    CALL_OUT,
    MISS_CALL
}
