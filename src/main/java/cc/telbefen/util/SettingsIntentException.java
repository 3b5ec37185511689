/*
 * A checked exception whose message is the numeric code of the settings page that failed to open.
 */
package cc.telbefen.util;

public class SettingsIntentException extends Exception {

    public SettingsIntentException(int errorCode) {
        super(String.valueOf(errorCode));
    }

}
