package com.evrovan.safeline.api.sync;

/**
 * Something that asks the sync to run.
 */
public interface SyncEvent {
}
