// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

/** Crash strategy: one per process, holds nothing. */
public class aw {
  private static aw instance;

  public static synchronized aw a() {
    if (instance == null) {
      instance = new aw();
    }
    return instance;
  }
}
