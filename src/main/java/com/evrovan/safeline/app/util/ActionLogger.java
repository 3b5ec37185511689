/*
 * Thin wrapper over Log.d.
 */
package com.evrovan.safeline.app.util;

import android.util.Log;

/**
 * Debug trace of what the call blocker does, in the local log.
 */
public class ActionLogger {

    /**
     * Uses the fixed tag "Safeline".
     */
    public static void log(String msg) {
        log("Safeline", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
