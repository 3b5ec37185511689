// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.proguard;

/** Debug log sink; installing one with ay.a(az) turns on debug-level logging. */
public class az {
  public az() {}
}
