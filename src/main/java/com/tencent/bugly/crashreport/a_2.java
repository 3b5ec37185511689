/*
 * Initializes crash reporting once per process from a static entry point. The first successful
 * call stores the application context and builds the reporting objects from it. Later calls log
 * and return. It checks its arguments and applies any fields of the optional c config, each string
 * cut to 100 characters. It then sets a report delay or calls apn.e(), builds the be handler and
 * calls its a(), and registers a receiver for connectivity changes. Both overloads are
 * synchronized on the class, so concurrent callers initialize only once.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.common.strategy.BuglyBroadcastRecevier;
import com.tencent.bugly.crashreport.common.strategy.f;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.aw;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.az;
import com.tencent.bugly.proguard.be;

public class a_2
{
  /**
   * This field is non-null once initialized. It is assigned only after both null checks pass, so a
   * call that throws d leaves it unset and a later call can retry.
   */
  private static Context a = null;
  
  public static synchronized void a(Context context, String crashReportAppID, boolean isDebug)
  {
    // Without a config, all config branches are skipped and the apn.e() path is taken.
    a(context, crashReportAppID, isDebug, null);
  }
  
  public static synchronized void a(Context context, String crashReportAppID, boolean isDebug, c config)
  {
    if (a != null) {
      ay.b("already inited ! nothing to do !", new Object[0]);
      return;
    }
    
    ay.a("crash report start to init!", new Object[0]);
    if (context == null) {
      throw new d("init arg 'appContext' should not be null!");
    }
    
    if (crashReportAppID == null) {
      throw new d("init arg 'crashReportAppID' should not be null!");
    }
    
    // The application context is stored rather than the passed one, so no shorter-lived context is
    // held in a static field.
    context = context.getApplicationContext();
    a = context;
    if (isDebug) {
      ay.a(new az());
      ay.b("'isDebug' is true , so running in debug model , close it when you release!", new Object[0]);
    }
    
    al crashInfo = al.a(a);
    crashInfo.a(crashReportAppID);
    
    ay.a("setted APPID:%s", new Object[] { crashReportAppID });
    
    if (config != null)
    {
      if (!TextUtils.isEmpty(config.a)) {
        String value = config.a;
        // Example: a 150-character version is cut to its first 100 characters before crashInfo.b.
        // The log line still shows the full input.
        if (value.length() > 100) {
          value = config.a.substring(0, 100);
          ay.b("appVersion %s length is over limit %d substring to %s", new Object[] { config.a, Integer.valueOf(100), value });
        }
        crashInfo.b(value);
        ay.a("setted APPVERSION:%s", new Object[] { config.a });
      }
      
      String channel;
      
      if (!TextUtils.isEmpty(config.b)) {
        channel = config.b;
        if (channel.length() > 100) {
          channel = channel.substring(0, 100);
          ay.b("appChannel %s length is over limit %d substring to %s", new Object[] { config.b, Integer.valueOf(100), channel });
        }
        crashInfo.e(channel);
        ay.a("setted APPCHANNEL:%s", new Object[] { config.b });
      }
      
      if (!TextUtils.isEmpty(config.d)) {
        crashInfo.f(config.d);
        ay.a("setted libBugly.so file path :%s", new Object[] { config.d });
      }
      
      // Only null is checked here, so an empty deviceId is still passed on. The channel variable
      // is reused for the cut value.
      if (config.e != null) {
        channel = config.e; 
        if (channel.length() > 100) {
          channel = config.e.substring(0, 100);
          ay.b("deviceId %s length is over limit %d substring to %s", new Object[] { config.e, Integer.valueOf(100), channel });
        }
        
        crashInfo.c(channel);
        ay.a("setted deviceId :%s", new Object[] { channel });
      }
    }
    
    aw strategy = aw.a();
    ai crashDB = ai.a(a);
    aq crashReport = aq.a(a, strategy, crashInfo, crashDB);
    f apn = f.a(a, crashInfo, new com.tencent.bugly.crashreport.common.strategy.b_2(), ai.a(a), crashReport, strategy);
    
    // A positive c goes to apn.a(c), while zero, a negative value or no config calls apn.e(). c's
    // constructor sets 0, so the default takes the e() path.
    if ((config != null) && (config.c > 0L)) {
      apn.a(config.c);
      ay.a("setted APP_REPORT_DELAY %d", new Object[] { Long.valueOf(config.c) });
    } else {
      apn.e();
    }
    
    com.tencent.bugly.crashreport.b_2 handler = null;
    
    // handler stays null without a config or when config.a() returns null, and be.a receives that
    // null.
    if ((config != null) && (config.a() != null)) {
      handler = config.a();
      ay.a("setted CrashHanldeCallback", new Object[0]);
    }
    
    be excepHandler = be.a(a, crashDB, apn, crashReport, crashInfo, strategy, isDebug, handler);
    
    excepHandler.a();
    
    BuglyBroadcastRecevier manager = BuglyBroadcastRecevier.a();
    
    manager.a("android.net.conn.CONNECTIVITY_CHANGE");
    try
    {
      // A failed registration is logged with the exception class and message, and initialization
      // still finishes.
      manager.a(a);
    } catch (Throwable e) {
      ay.b("receiver registed fail %s", new Object[] { e.getClass().getName() + ":" + e.getMessage() });
    }
    
    ay.a("crash report inited!", new Object[0]);
  }
  
  public a_2() {}
}
