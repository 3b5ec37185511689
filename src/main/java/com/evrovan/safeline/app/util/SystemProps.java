/*
 * Reads system properties by reflection.
 */
package com.evrovan.safeline.app.util;

/**
 * Reads a system property through the hidden android.os.SystemProperties; "" when it is unset or
 * cannot be read.
 */
public class SystemProps {

    public static String get(String key) {
        try {
            // The class and method are looked up on every call. invoke with a null target calls
            // the static get.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
