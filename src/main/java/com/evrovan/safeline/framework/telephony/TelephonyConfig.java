/*
 * Stateless singleton that reads its switch from ConfigManager on every call, so a changed value
 * is seen at once.
 */
package com.evrovan.safeline.framework.telephony;

import com.evrovan.safeline.app.config.ConfigManager;

/**
 * Number-lookup switches, kept with the call blocker's other switches.
 */
public class TelephonyConfig {

    private static final TelephonyConfig instance = new TelephonyConfig();

    public static TelephonyConfig getInstance() {
        return instance;
    }

    /**
     * The "policy_number_scene" switch; number-info requests report it as their scene.
     */
    public boolean isSceneEnabled() {
        return ConfigManager.getInstance().getBoolean("policy_number_scene");
    }
}
