/*
 * Thin wrappers forward an event id, with optional string parameters, to an analytics call using
 * the application context. Each wrapper catches every Throwable, so a tracking failure never
 * reaches the caller. The key/value variant builds a one-entry map and passes it to the map
 * variant.
 */
package cc.telbefen.util;

import android.content.Context;

import cc.telbefen.TelbeFenApplication;

import java.util.HashMap;

public class EventTracker {

	/**
	 * Captured once when the class loads, so the application instance must exist before first use.
	 */
	private static Context appContext = TelbeFenApplication.getInstance();

	public static void trackEvent(String eventId) {
		try {
			com.b.a.b_2.a(appContext, eventId);
		} catch (Throwable ignored) {
		}
	}

	public static void trackEventWithMap(String eventName, HashMap<String, String> map) {
		try {
			com.b.a.b_2.a(appContext, eventName, map);
		} catch (Throwable ignored) {
		}
	}

	public static void trackEventWithKeyValue(String eventName, String key, String value) {
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(key, value);
			EventTracker.trackEventWithMap(eventName, map);
		} catch (Throwable ignored) {
		}
	}

}
