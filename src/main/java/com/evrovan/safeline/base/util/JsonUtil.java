/*
 * Null-tolerant wrapper over JSONObject.optInt.
 */
package com.evrovan.safeline.base.util;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * The value under key; def for a null object, a missing key or a value that is no number.
     */
    public static int getInt(JSONObject json, String key, int def) {
        // optInt also converts numeric strings, so "12" gives 12.
        return json == null ? def : json.optInt(key, def);
    }
}
