/*
 * Holds a single empty static hook, so calling init with any activity, even null, has no effect.
 */
package com.evrovan.safeline.app.misc;

import android.app.Activity;

/**
 * Entry for the app's miscellaneous extra features, started from the first screen of each part
 * of the app. No extra feature is defined in the code, so starting them does nothing.
 */
public class MiscFeatureHelper {

    public static void init(Activity activity) {
    }
}
