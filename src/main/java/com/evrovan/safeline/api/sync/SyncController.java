/*
 * A single-method contract: callers hand over a SyncEvent, and the implementation queues the run.
 */
package com.evrovan.safeline.api.sync;

public interface SyncController {

    /**
     * Queues a sync run for the event.
     */
    void enqueue(SyncEvent event);
}
