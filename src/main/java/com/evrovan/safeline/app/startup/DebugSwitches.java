/*
 * Reads three boolean switches from the shared preference store by key, each defaulting to false
 * when the key has never been written.
 */
package com.evrovan.safeline.app.startup;

import com.evrovan.safeline.app.util.PreferenceHelper;

public class DebugSwitches {

	public static boolean isNetDebugEnabled() {
		return readSwitch("key_switch_net_debug");
	}

	public static boolean isCallOutEnabled() {
		return readSwitch("key_switch_call_out");
	}

	public static boolean isLogEnabled() {
		return readSwitch("key_switch_log");
	}

	private static boolean readSwitch(String key) {
		return PreferenceHelper.getInstance().getBoolean(key, false);
	}

}
