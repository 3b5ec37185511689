// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Crash store: one per process, holds only its context. */
public class ai {
  private static ai instance;
  private final Context context;

  private ai(Context context) {
    this.context = context;
  }

  public static synchronized ai a(Context context) {
    if (instance == null) {
      instance = new ai(context);
    }
    return instance;
  }
}
