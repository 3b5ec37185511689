/*
 * Singleton lookup of named server addresses. getEndpoint and getConfig are the same lookup as
 * getEntry, and each call builds a fresh Entry that reads the property and the setting again.
 */
package com.evrovan.safeline.app.startup;

import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.framework.network.RequestConfig;
import com.evrovan.safeline.framework.network.RequestParams;

/**
 * Addresses of the servers the call blocker talks to, by name: the system property "safeline." +
 * name + ".url", else the one kept in its settings under "startup_entry_" + name; a name with
 * neither has the value null.
 */
public class StartupInfo {

    private static final StartupInfo instance = new StartupInfo();

    public final String feedbackEntryKey = "feedback";
    public final String appUpdateEndpoint = "appupdate";
    public final String appUpdateKey = "appupdate";

    public static StartupInfo getInstance() {
        return instance;
    }

    public Entry getEntry(String name) {
        // A system property wins over the stored setting: with safeline.feedback.url set,
        // getEntry("feedback") returns it whatever startup_entry_feedback holds.
        return new Entry(System.getProperty("safeline." + name + ".url",
                PreferenceHelper.getInstance().getString("startup_entry_" + name, null)));
    }

    public Entry getEndpoint(String name) {
        return getEntry(name);
    }

    public Entry getConfig(String name) {
        return getEntry(name);
    }

    public static class Entry {

        private final String value;

        Entry(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The value is passed as it is, null included, and a new config is built on each call.
         */
        public RequestConfig getRequestConfig() {
            return new RequestConfig(value);
        }

        public RequestParams toRequestParams() {
            return new RequestParams(getRequestConfig());
        }
    }
}
