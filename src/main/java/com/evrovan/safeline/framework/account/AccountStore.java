/*
 * Reads and writes the account as string settings, under keys that get and put prefix with
 * "account_". The refresh, last-active and last-update times are longs stored under their full
 * keys. Login requires both uid and token. clearAccount removes the profile keys and the refresh
 * time but leaves the last-active and last-update times.
 */
package com.evrovan.safeline.framework.account;

import android.text.TextUtils;

import com.evrovan.safeline.app.util.PreferenceHelper;

/**
 * The signed-in account, kept in the call blocker's settings. uid and userId are one value, as are
 * phone and phone number, and the expire time and the deadline.
 */
public class AccountStore implements AccountService {

    private final PreferenceHelper prefs = PreferenceHelper.getInstance();

    private String get(String key) {
        // Returns null for a key that was never written.
        return prefs.getString("account_" + key, null);
    }

    private void put(String key, String value) {
        prefs.putString("account_" + key, value);
    }

    @Override
    public boolean isLoggedIn() {
        // Both uid and token must be non-empty; a uid alone does not count as logged in.
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken());
    }

    @Override
    public String getLoginId() {
        return getUid();
    }

    @Override
    public String getSessionId() {
        return getToken();
    }

    public String getUid() {
        return get("uid");
    }

    public void setUid(String uid) {
        put("uid", uid);
    }

    public String getUserId() {
        return getUid();
    }

    public void setUserId(String userId) {
        setUid(userId);
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setExpireTime(long time) {
        // Stored as a decimal string under "deadline", the key that getDeadline and isTimeInvalid
        // read.
        put("deadline", Long.toString(time));
    }

    /**
     * The expire time as a decimal long in ms, or null before a login.
     */
    public String getDeadline() {
        return get("deadline");
    }

    /**
     * True when the login is past its deadline, or the clock is earlier than the last time the
     * account was active (the clock was set back).
     */
    public boolean isTimeInvalid() {
        long now = System.currentTimeMillis();
        String deadline = getDeadline();
        try {
            // Example: deadline "1000" with now at 2000 gives true. With no deadline only the
            // clock check applies, and a last-active time of 0 never trips it.
            return (deadline != null && now > Long.parseLong(deadline))
                    || now < prefs.getLong("account_last_active", 0);
        } catch (NumberFormatException e) {
            // An unparseable deadline counts as invalid.
            return true;
        }
    }

    public long getRefreshTime() {
        return prefs.getLong("account_refresh", 0);
    }

    public void setRefreshTime(long time) {
        prefs.putLong("account_refresh", time);
    }

    public void setLastActiveTime(long time) {
        prefs.putLong("account_last_active", time);
    }

    public void setLastUpdateTime(long time) {
        prefs.putLong("account_last_update", time);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public String getPhoneNumber() {
        return get("phone");
    }

    public String getRegion() {
        return get("region");
    }

    public void setRegion(String region) {
        put("region", region);
    }

    public String getEmail() {
        return get("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public String getNickname() {
        return get("nickname");
    }

    public void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public String getAvatarUrl() {
        return get("avatar");
    }

    public void setAvatarUrl(String url) {
        put("avatar", url);
    }

    /**
     * The app id stored so far moves to the previous app id.
     */
    public void setAppId(String appId) {
        // Reads the old value before overwriting it; on the first call the previous id receives
        // what get returned, which is null.
        put("previous_app_id", get("app_id"));
        put("app_id", appId);
    }

    public String getPreviousAppId() {
        return get("previous_app_id");
    }

    /**
     * Forgets the login and the profile; the app ids stay.
     */
    public void clearAccount() {
        // These keys go through the same "account_" prefix as put; the last-active and last-update
        // times are not among them.
        for (String key : new String[]{"uid", "token", "deadline", "phone", "region", "email", "nickname", "avatar"}) {
            prefs.remove("account_" + key);
        }
        prefs.remove("account_refresh");
    }

    public void logout() {
        // Only clears the stored keys; nothing else is notified.
        clearAccount();
    }
}
