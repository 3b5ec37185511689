/*
 * Holds optional settings that a_2's init reads. The constructor seeds a and b from crashInfo's
 * e() and y() for the application context and leaves d null and c zero. The a setters return this
 * so calls can be chained.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.proguard.al;

public class c
{
  String a;
  String b;
  String d;
  long c;
  String e;
  private b_2 f;
  
  public c(Context context)
  {
    al crashInfo = al.a(context.getApplicationContext());
    a = crashInfo.e();
    b = crashInfo.y();
    d = null;
    c = 0L;
  }
  
  public synchronized c a(String appVersion)
  {
    this.a = appVersion;
    return this;
  }
  
  public synchronized c a(long reportDelay)
  {
    this.c = reportDelay;
    return this;
  }
  
  public synchronized b_2 a()
  {
    return f;
  }
}
