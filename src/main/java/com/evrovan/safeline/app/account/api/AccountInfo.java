/*
 * Immutable holder built from the data object of a successful verify or refresh answer.
 */
package com.evrovan.safeline.app.account.api;

import org.json.JSONObject;

/**
 * A login as the sign-in service grants it: uid, token, expire time and app id.
 */
public class AccountInfo {

    private final String uid;
    private final String token;
    private final String expireTime;
    private final String appId;

    AccountInfo(JSONObject json) {
        // optString turns a missing field into an empty string, never null. expireTime stays a
        // string, and a reader must parse it, for example with Long.parseLong.
        uid = json.optString("uid");
        token = json.optString("token");
        expireTime = json.optString("expireTime");
        appId = json.optString("appId");
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /**
     * Milliseconds as a decimal long.
     */
    public String getExpireTime() {
        return expireTime;
    }

    public String getAppId() {
        return appId;
    }
}
