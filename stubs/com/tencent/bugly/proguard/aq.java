// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

import android.content.Context;

/** Crash report builder: holds its collaborators. */
public class aq {
  private final Context context;
  private final aw strategy;
  private final al crashInfo;
  private final ai db;

  private aq(Context context, aw strategy, al crashInfo, ai db) {
    this.context = context;
    this.strategy = strategy;
    this.crashInfo = crashInfo;
    this.db = db;
  }

  public static synchronized aq a(Context context, aw strategy, al crashInfo, ai db) {
    return new aq(context, strategy, crashInfo, db);
  }
}
