/*
 * Text formats for durations and timestamps.
 */
package com.evrovan.safeline.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {

    /**
     * Seconds as "Ns" under a minute, else "Mmin Ns", e.g. 75 gives "1min 15s".
     */
    public static String formatDuration(long seconds) {
        // There is no hour unit: 59 gives "59s" and 3600 gives "60min 0s".
        return seconds < 60 ? seconds + "s" : (seconds / 60) + "min " + (seconds % 60) + "s";
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public static String formatDate(long time) {
        // A new formatter per call means threads never share one; Locale.ENGLISH keeps the digits
        // ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date(time));
    }
}
