/*
 * Holds two named int constants with the consecutive values 2131099648 and 2131099649.
 */
package com.evrovan.safeline;

public final class SafelineBuildInfo {
    public static final int sfl_channel_code = 2131099648;
    public static final int sfl_displayed_version = 2131099649;
}
