// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

import android.util.Log;

/** Logger: formats the message with String.format and prints it with android.util.Log. */
public class ay {
  private static final String TAG = "CrashReport";
  private static volatile az debugSink;

  /** Installs a debug log sink; info messages are then printed at debug level. */
  public static void a(az sink) {
    debugSink = sink;
  }

  public static void a(String format, Object... args) {
    String msg = format(format, args);
    if (debugSink != null) {
      Log.d(TAG, msg);
    } else {
      Log.i(TAG, msg);
    }
  }

  public static void b(String format, Object... args) {
    Log.w(TAG, format(format, args));
  }

  private static String format(String format, Object... args) {
    try {
      return String.format(format, args);
    } catch (RuntimeException e) {
      return String.valueOf(format);
    }
  }
}
