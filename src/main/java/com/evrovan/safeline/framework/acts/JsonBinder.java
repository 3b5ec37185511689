/*
 * Maps JSON into Bindable types with one shared Gson instance.
 */
package com.evrovan.safeline.framework.acts;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Fills a new object of the type from the JSON object's fields of the same names, nested objects
 * included.
 */
public class JsonBinder {

    private static final Gson gson = new Gson();

    public static Bindable bind(Class<? extends Bindable> type, JSONObject json) {
        // Goes through the JSON text; absent keys leave fields at their defaults.
        return gson.fromJson(json.toString(), type);
    }
}
