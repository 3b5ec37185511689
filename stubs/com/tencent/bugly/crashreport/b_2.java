// Stand-in for the crash-reporting SDK's internals: a plain local substitute, no network, no files.
package com.tencent.bugly.crashreport;

/** Crash-handling callback that setup may be given; it has no methods of its own here. */
public abstract class b_2 {
}
