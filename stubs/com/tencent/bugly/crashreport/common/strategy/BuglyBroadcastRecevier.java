// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.crashreport.common.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.bugly.proguard.ay;

/** Process-wide receiver that registers for the actions it was given and only logs them. */
public class BuglyBroadcastRecevier extends BroadcastReceiver {
  private static BuglyBroadcastRecevier instance;
  private final IntentFilter filter = new IntentFilter();

  public static synchronized BuglyBroadcastRecevier a() {
    if (instance == null) {
      instance = new BuglyBroadcastRecevier();
    }
    return instance;
  }

  /** Adds an action to listen for; takes effect at the next registration. */
  public synchronized void a(String action) {
    if (!filter.hasAction(action)) {
      filter.addAction(action);
    }
  }

  /** Registers this receiver on the context for the actions added so far. */
  public synchronized void a(Context context) {
    context.registerReceiver(this, filter);
    ay.a("receiver registered for %d action(s)", new Object[] { Integer.valueOf(filter.countActions()) });
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ay.a("broadcast received: %s", new Object[] { intent == null ? null : intent.getAction() });
  }
}
