/*
 * Built from the data of an info or update answer. Its fields are public and can be changed, and
 * each missing field becomes an empty string rather than null.
 */
package com.evrovan.safeline.app.account.api;

import org.json.JSONObject;

/**
 * A user's profile as the sign-in service keeps it.
 */
public class AccountProfile {

    public String userId;
    public String region;
    public String email;
    public String avatarUrl;
    public String nickname;

    AccountProfile(JSONObject json) {
        userId = json.optString("userId");
        region = json.optString("region");
        email = json.optString("email");
        avatarUrl = json.optString("avatarUrl");
        nickname = json.optString("nickname");
    }
}
