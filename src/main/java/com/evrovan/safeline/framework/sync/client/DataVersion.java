/*
 * Stores a sync version number for each key in preferences, under a fixed prefix plus the
 * lowercased name. forName interns one instance per lowercased name in a static map. An unset
 * version reads as 0, and clear removes the entry so it reads 0 again.
 */
package com.evrovan.safeline.framework.sync.client;

import com.evrovan.safeline.app.util.PreferenceHelper;

import java.util.HashMap;

public class DataVersion {
    private String name;
    /**
     * Created lazily by forName, and entries are never removed; DataVersion has no equals or
     * hashCode, so map lookups in other classes depend on this interning.
     */
    private static HashMap<String, DataVersion> versions = null;
    private final String PREFIX = "data_sync_version_prefix_";

    public DataVersion(String key) {
        name = key.toLowerCase();
    }

    public static DataVersion forName(String key) {
        if (versions == null) {
            try {
                versions = new HashMap<String, DataVersion>();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (key == null)
            return null;
        String akey = key.toLowerCase();
        DataVersion version = versions.get(akey);
        if (version == null) {
            version = new DataVersion(akey);
            versions.put(akey, version);
        }
        return version;
    }

    public String getName() {
        return name;
    }

    private String key() {
        return PREFIX + name;
    }

    public long getVersion() {
        return PreferenceHelper.getInstance()
                .getLong(key(), 0L);
    }

    public void setVersion(long version) {
        PreferenceHelper.getInstance().putLong(key(), version);
    }

    public void clear() {
        PreferenceHelper.getInstance().remove(key());
    }

    public void increment() {
        setVersion(getVersion() + 1);
    }
}
