/*
 * Works on a copy of a RequestConfig, so each request adds its own parameters without changing the
 * shared config. build then appends every parameter to the endpoint address as a query parameter,
 * in insertion order.
 */
package com.evrovan.safeline.framework.network;

import android.net.Uri;

import java.util.Map;

/**
 * One request to an endpoint: its parameters plus those put here, built into the address to get.
 */
public class RequestParams extends RequestConfig {

    public RequestParams(RequestConfig config) {
        super(config);
    }

    public RequestParams put(String key, String value) {
        // Putting a key already present, such as build, keeps its position and replaces its value.
        params.put(key, value);
        return this;
    }

    /**
     * Null when the endpoint has no address.
     */
    public String build() {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> p : params.entrySet()) {
            builder.appendQueryParameter(p.getKey(), p.getValue());
        }
        return builder.build().toString();
    }
}
