/*
 * Entry points for syncing all handlers or one named handler.
 */
package com.evrovan.safeline.framework.sync.client;

public interface SyncTrigger {
	void sync(boolean reset);
	void sync(String key);
}
