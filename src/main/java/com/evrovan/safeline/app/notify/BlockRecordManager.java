package com.evrovan.safeline.app.notify;

/**
 * Notifications of blocked and missed calls; EXTRA_FROM_BLOCK_CLICK marks the blocked-call list
 * opened from one.
 */
public class BlockRecordManager {

    public static final String EXTRA_FROM_BLOCK_CLICK = "extra_from_block_click";
}
