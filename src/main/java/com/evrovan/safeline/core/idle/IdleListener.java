/*
 * Callback for idle-time work: progress counts, then a finish call.
 */
package com.evrovan.safeline.core.idle;

/**
 * Follows work that runs while the app is idle.
 */
public interface IdleListener {

    void onProgress(int done, int total);

    void onFinish();
}
