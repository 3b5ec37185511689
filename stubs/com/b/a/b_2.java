// Stand-in for the analytics SDK: only logs with android.util.Log, no network.
package com.b.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/** Analytics calls; each only logs. The context may be null and is never used. */
public class b_2 {
  private static final String TAG = "Analytics";

  /** Page resumed. */
  public static void b(Context context) {
    Log.d(TAG, "resume " + name(context));
  }

  /** Page paused. */
  public static void a(Context context) {
    Log.d(TAG, "pause " + name(context));
  }

  /** Update check; nothing to check here. */
  public static void c(Context context) {
    Log.d(TAG, "update check " + name(context));
  }

  public static void a(Context context, String eventId) {
    Log.d(TAG, "event " + eventId);
  }

  public static void a(Context context, String eventId, HashMap<String, String> attributes) {
    Log.d(TAG, "event " + eventId + " " + attributes);
  }

  private static String name(Context context) {
    return context == null ? "null" : context.getClass().getName();
  }
}
