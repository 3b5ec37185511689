/*
 * Wraps the private settings file in one lazily created instance. Each put commits on its own, so
 * values are on disk when it returns.
 */
package com.evrovan.safeline.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * The call blocker's settings file ("sfl_preferences"); every getter takes the value to return when
 * nothing is stored.
 */
public class PreferenceHelper {

    /**
     * Created on first getInstance; ServiceLocator's context must be ready by then.
     */
    private static PreferenceHelper instance;

    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        prefs = context.getSharedPreferences("sfl_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(ServiceLocator.getInstance().getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously and blocks the caller until the write finishes.
        prefs.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).commit();
    }

    /**
     * After removal, getters return their given default.
     */
    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
