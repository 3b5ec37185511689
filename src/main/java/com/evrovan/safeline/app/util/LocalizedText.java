/*
 * Gives resource text through the shared context and picks the number line for a caller.
 */
package com.evrovan.safeline.app.util;

import android.text.TextUtils;

import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * Texts from the app's resources, and the number line shown under a caller's name.
 */
public class LocalizedText {

    public static String getString(int resId) {
        // Needs ServiceLocator's context to be available.
        return ServiceLocator.getInstance().getContext().getString(resId);
    }

    /**
     * The number as shown: the formatted number, else the number the server answered for, else
     * the number dialled.
     */
    public static String describeNumber(String number, String displayNumber, String query) {
        if (!TextUtils.isEmpty(displayNumber)) {
            return displayNumber;
        }
        // Never null: with no formatted number, no query and a null number it returns "".
        return !TextUtils.isEmpty(query) ? query : (number == null ? "" : number);
    }
}
