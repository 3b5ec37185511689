package com.evrovan.safeline.app.startup;

import com.evrovan.safeline.app.util.PreferenceHelper;

/**
 * Addresses of the servers the call blocker talks to, by name, kept in its settings under
 * "startup_entry_" + name; a name with no address set has the value null.
 */
public class StartupInfo {

    private static final StartupInfo instance = new StartupInfo();

    public final String feedbackEntryKey = "feedback";

    public static StartupInfo getInstance() {
        return instance;
    }

    public Entry getEntry(String name) {
        return new Entry(PreferenceHelper.getInstance().getString("startup_entry_" + name, null));
    }

    public static class Entry {

        private final String value;

        Entry(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
