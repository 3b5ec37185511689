/*
 * Immutable holder. The constructor accepts seven values but keeps five: score and background are
 * dropped at construction, so no getter returns them.
 */
package com.evrovan.safeline.app.callshow.model;

import android.graphics.drawable.Drawable;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * What the caller window shows: the number, a title, the region line, an extra line and an avatar.
 * The score and the background are not shown.
 */
public class CallShowInfo {

    /**
     * All fields are final and set only in the constructor. The number and the avatar Drawable are
     * held by reference.
     */
    private final PhoneNumber phoneNumber;
    private final String title;
    private final String region;
    private final String appendInfo;
    private final Drawable avatar;

    public CallShowInfo(PhoneNumber phoneNumber, String title, String region, String appendInfo,
                        float score, Drawable avatar, Drawable background) {
        this.phoneNumber = phoneNumber;
        this.title = title;
        this.region = region;
        this.appendInfo = appendInfo;
        this.avatar = avatar;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getAppendInfo() {
        return appendInfo;
    }

    public Drawable getAvatar() {
        return avatar;
    }
}
