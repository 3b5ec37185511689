// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.b_2;
import com.tencent.bugly.crashreport.common.strategy.f;

/** Uncaught-exception handler: logs the crash locally, then hands it to the previous default. */
public class be implements Thread.UncaughtExceptionHandler {
  private final Context context;
  private final ai db;
  private final f scheduler;
  private final aq report;
  private final al crashInfo;
  private final aw strategy;
  private final boolean debug;
  private final b_2 callback;
  private Thread.UncaughtExceptionHandler previous;

  private be(Context context, ai db, f scheduler, aq report, al crashInfo, aw strategy, boolean debug, b_2 callback) {
    this.context = context;
    this.db = db;
    this.scheduler = scheduler;
    this.report = report;
    this.crashInfo = crashInfo;
    this.strategy = strategy;
    this.debug = debug;
    this.callback = callback;
  }

  public static synchronized be a(Context context, ai db, f scheduler, aq report, al crashInfo, aw strategy,
      boolean debug, b_2 callback) {
    return new be(context, db, scheduler, report, crashInfo, strategy, debug, callback);
  }

  /** Installs this as the default handler, keeping the current default to hand on to. */
  public synchronized void a() {
    Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
    if (current == this) {
      return;
    }
    previous = current;
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // The crash is only logged. Unlike the SDK's handler, it is not saved through db or queued
    // through report or scheduler before being handed on.
    Log.e("CrashReport", "uncaught exception in thread " + thread.getName(), ex);
    if (previous != null) {
      previous.uncaughtException(thread, ex);
    }
  }
}
