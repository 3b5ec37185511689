// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.crashreport.common.strategy;

import android.content.Context;

import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.aw;

/** Report scheduler: holds its collaborators and the report delay it is given. */
public class f {
  private final Context context;
  private final al crashInfo;
  private final b_2 listener;
  private final ai db;
  private final aq report;
  private final aw strategy;
  private long delay;

  private f(Context context, al crashInfo, b_2 listener, ai db, aq report, aw strategy) {
    this.context = context;
    this.crashInfo = crashInfo;
    this.listener = listener;
    this.db = db;
    this.report = report;
    this.strategy = strategy;
  }

  public static synchronized f a(Context context, al crashInfo, b_2 listener, ai db, aq report, aw strategy) {
    return new f(context, crashInfo, listener, db, report, strategy);
  }

  /** Sets the report delay in milliseconds. */
  public synchronized void a(long delayMillis) {
    // The delay is only stored; nothing in this stub schedules or sends a report after it.
    this.delay = delayMillis;
  }

  /** Default path: no delay. */
  public synchronized void e() {
    this.delay = 0L;
  }
}
