/*
 * Static logging entry points keyed by a tag, called by the LED classes and PhoneModelUtils; every
 * body is empty, so a call returns without output.
 */
package cc.telbefen.util;

public class LogUtil {
    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logError(String tag, String message, Throwable tr) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logWarningWithException(String tag, String message, Throwable tr) {
    }
}
