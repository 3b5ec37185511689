/*
 * Root type of lookup results; only the category is defined here.
 */
package com.evrovan.safeline.framework.telephony.number;

/**
 * What a lookup found for a number.
 */
public abstract class NumberInfo {

    /**
     * 1 for a number nothing is known about (a result that a later one may replace), else 0.
     */
    public int getCategory() {
        return 0;
    }
}
