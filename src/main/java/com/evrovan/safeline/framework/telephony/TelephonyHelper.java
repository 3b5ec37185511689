/*
 * Stateless singleton that reads the caller identity window setting from SettingPrefs each time it
 * is asked.
 */
package com.evrovan.safeline.framework.telephony;

import com.evrovan.safeline.app.setting.SettingPrefs;

public class TelephonyHelper {

    private static final TelephonyHelper instance = new TelephonyHelper();

    public static TelephonyHelper getInstance() {
        return instance;
    }

    /**
     * True while the user has turned the caller identity window off in the call settings.
     */
    public boolean isSuppressed() {
        return !SettingPrefs.isPopupIdentityDialogEnabled();
    }
}
