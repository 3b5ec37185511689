// Stand-in for the sign-in service's client (not in the code): a login's uid, token, expiry and app id.
package com.evrovan.safeline.app.account.api;

public class AccountInfo {

    private final String uid;
    private final String token;
    private final String expireTime;
    private final String appId;

    AccountInfo(String uid, String token, String expireTime, String appId) {
        this.uid = uid;
        this.token = token;
        this.expireTime = expireTime;
        this.appId = appId;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** Milliseconds as a decimal long. */
    public String getExpireTime() {
        return expireTime;
    }

    public String getAppId() {
        return appId;
    }
}
