/*
 * Collects query parameters in a TreeMap, so they always iterate in key order. sign hashes them in
 * that order into a sign parameter, and build appends every parameter, sign included, to the
 * address.
 */
package com.evrovan.safeline.framework.request;

import android.net.Uri;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request's address and its query parameters.
 */
public class RequestParams {

    private final String url;
    /**
     * Sorted keys make both signing and building independent of put order: a=1 always comes before
     * b=2.
     */
    private final TreeMap<String, String> params = new TreeMap<String, String>();

    public RequestParams(String url) {
        this.url = url;
    }

    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Adds "sign": the MD5 (hex) of the other parameters as "k=v&..." in key order, so the server
     * can tell a changed request.
     */
    public static void sign(RequestParams p) {
        // Any earlier sign is removed first, so signing again hashes the same text instead of
        // folding the old signature in.
        p.params.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.params.entrySet()) {
            // For example, puts of b=2 then a=1 give "a=1&b=2"; keys and values are joined as they
            // are, without escaping.
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                // Formatter prints a negative byte as its unsigned value, for example -1 as ff, so
                // the 16-byte digest always gives 32 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            p.put("sign", hex.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String build() {
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.appendQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }
}
