/*
 * The constructor reads the installed package's info once; the getters return the stored values.
 */
package com.evrovan.safeline.app.c;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed build: its version name as the build code and its version code as the build number.
 */
public class AppBuildInfo {

    private String buildCode = "";
    private int buildNumber;

    public AppBuildInfo(Context context) {
        try {
            // Flags 0 requests the basic PackageInfo, which already holds versionName and
            // versionCode.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            buildCode = info.versionName;
            buildNumber = info.versionCode;
        } catch (Exception e) {
            // unknown build: code "" and number 0
        }
    }

    public String getBuildCode() {
        return buildCode;
    }

    public int getBuildNumber() {
        return buildNumber;
    }
}
