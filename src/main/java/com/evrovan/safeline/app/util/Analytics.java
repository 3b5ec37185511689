/*
 * Holds one eager, shared instance. The onEvent and report overloads pass straight to logEvent or
 * logEventCount, so every path ends in a single Log.i line.
 */
package com.evrovan.safeline.app.util;

import android.util.Log;

/**
 * Usage events of the call blocker, written to the local log under the tag "Analytics"; nothing is
 * sent anywhere.
 */
public class Analytics {

    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        Log.i("Analytics", event);
    }

    public void onEvent(String event) {
        logEvent(event);
    }

    public void report(String event) {
        logEvent(event);
    }

    /**
     * For example, event "block" and count 3 logs "block count=3".
     */
    public void logEventCount(String event, int count) {
        Log.i("Analytics", event + " count=" + count);
    }

    public void onEvent(String event, int count) {
        logEventCount(event, count);
    }

    public void report(String event, int count) {
        logEventCount(event, count);
    }

    /**
     * Logged as "event value=…"; the once argument does not change the output.
     */
    public void logEventWithValue(String event, String value, boolean once) {
        Log.i("Analytics", event + " value=" + value);
    }

    public void logNumber(String event, String number, boolean once) {
        Log.i("Analytics", event + " number=" + number);
    }
}
