/*
 * Process-wide singleton. The first getBoolean loads the properties asset; every later lookup is
 * answered from memory.
 */
package com.evrovan.safeline.app.config;

import com.evrovan.safeline.core.service.ServiceLocator;

import java.io.InputStream;
import java.util.Properties;

/**
 * Feature switches of the call blocker ("policy_*"), as shipped in the app's config asset
 * sfl_config.properties; a switch the config does not name is off.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private Properties config;

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * synchronized, so two threads asking at the same time cannot both load the asset or read a
     * half-filled Properties.
     */
    public synchronized boolean getBoolean(String name) {
        // config is assigned before loading. If opening or reading the asset fails, the empty
        // Properties stays and every switch reads false until the process restarts.
        if (config == null) {
            config = new Properties();
            try {
                InputStream in = ServiceLocator.getInstance().getContext().getAssets().open("sfl_config.properties");
                config.load(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // parseBoolean is true only for "true" in any case, so "yes" or a missing key gives false.
        return Boolean.parseBoolean(config.getProperty(name));
    }
}
