// Stand-in for the analytics SDK: only logs with android.util.Log, no network.
package com.b.a;

import android.util.Log;

/** Analytics update settings; only logs. */
public class a_2 {
  public static void a(boolean enabled) {
    Log.d("Analytics", "update setting " + enabled);
  }
}
