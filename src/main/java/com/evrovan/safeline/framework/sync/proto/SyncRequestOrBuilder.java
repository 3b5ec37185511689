package com.evrovan.safeline.framework.sync.proto;

import com.a.b.y;

/**
 * Accessor interface for SyncRequest; it adds no members.
 */
public interface SyncRequestOrBuilder extends y
{

}
