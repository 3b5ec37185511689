/*
 * Wraps the JSON of an update-check answer. Each getter reads one key with opt*, so a missing key
 * gives an empty string or 0 rather than an exception. Only versionName is required, and it is
 * checked once, in the constructor.
 */
package com.evrovan.safeline.app.appupdate;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An update check's answer, kept as its JSON: the latest version's name and build, and for a
 * version newer than the installed one its description (lines separated by "$$") and the APK's
 * address, size and MD5.
 */
public class AppUpdateInfo {

    private final JSONObject json;

    /**
     * Throws when the answer names no version.
     */
    public AppUpdateInfo(JSONObject json) throws JSONException {
        // Called only for its exception: getString throws JSONException when versionName is absent
        // or null, so every instance has one.
        json.getString("versionName");
        this.json = json;
    }

    public AppUpdateInfo(String json) throws JSONException {
        this(new JSONObject(json));
    }

    /**
     * An answer with a download address counts as a newer version. For example, an answer holding
     * only versionName gives false.
     */
    public boolean hasNewVersion() {
        return !TextUtils.isEmpty(getUrl());
    }

    public String getVersionName() {
        return json.optString("versionName");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getUrl() {
        return json.optString("url");
    }

    public long getApkSize() {
        return json.optLong("size");
    }

    public String getSign() {
        return json.optString("sign");
    }

    /**
     * The notice reuses the name of the latest version.
     */
    public String getNoticeVersion() {
        return getVersionName();
    }

    public String getNoticeBuild() {
        return json.optString("build");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
