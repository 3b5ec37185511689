// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.crashreport.common.strategy;

/** Default upload-strategy listener; holds nothing. */
public class b_2 {
  public b_2() {}
}
