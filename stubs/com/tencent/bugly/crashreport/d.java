// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.crashreport;

/** Unchecked error thrown when crash-report setup is given a bad argument. */
public class d extends RuntimeException {
  public d(String message) {
    super(message);
  }
}
