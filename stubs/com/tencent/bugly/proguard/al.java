// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Crash info: one per process, holds the values it is given. */
public class al {
  private static al instance;
  private final Context context;
  private String appId;
  private String appVersion;
  private String deviceId;
  private String appChannel;
  private String soPath;

  private al(Context context) {
    this.context = context;
  }

  public static synchronized al a(Context context) {
    if (instance == null) {
      instance = new al(context);
    }
    return instance;
  }

  public synchronized void a(String appId) { this.appId = appId; }

  public synchronized void b(String appVersion) { this.appVersion = appVersion; }

  public synchronized void c(String deviceId) { this.deviceId = deviceId; }

  /** Sets the channel (note: e() with no argument returns the version, not the channel). */
  public synchronized void e(String appChannel) { this.appChannel = appChannel; }

  public synchronized void f(String soPath) { this.soPath = soPath; }

  /** The app version, or null if none was set. */
  public synchronized String e() { return appVersion; }

  /** The app channel, or null if none was set. */
  public synchronized String y() { return appChannel; }
}
