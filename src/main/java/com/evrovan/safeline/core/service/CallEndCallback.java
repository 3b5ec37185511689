package com.evrovan.safeline.core.service;

/**
 * Told when a call the caller window was opened for has ended.
 */
public interface CallEndCallback {

    /**
     * The window closes after delay ms; 0 closes it at once.
     */
    void onCallEnd(long delay);
}
