package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Accessor interface for SyncRequest; it adds no members.
 */
public interface SyncRequestOrBuilder extends MessageLiteOrBuilder
{

}
