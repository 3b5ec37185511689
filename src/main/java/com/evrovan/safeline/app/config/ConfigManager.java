package com.evrovan.safeline.app.config;

import com.evrovan.safeline.app.util.PreferenceHelper;

/**
 * Feature switches of the call blocker ("policy_*"), kept in its settings under the key "config_"
 * + name; a switch nothing has set is off.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean getBoolean(String name) {
        return PreferenceHelper.getInstance().getBoolean("config_" + name, false);
    }
}
