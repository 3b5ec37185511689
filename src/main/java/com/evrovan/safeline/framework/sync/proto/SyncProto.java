/*
 * Empty final class in the sync protobuf package; it declares no members.
 */
package com.evrovan.safeline.framework.sync.proto;

public final class SyncProto
{
}
